// Part of the backend replacement (stand-in for the app's server): the luck draw's phases, codes, joining, drawing and winners.
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Failure;
import backend.BackendServer.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * A user earns one code for each colleague brought into a team while a phase runs
 * ({@link #invited}); joining puts all of the user's codes of the phase into the draw. On every
 * call a phase whose draw time has passed is drawn: each prize grade takes its number of codes at
 * random from the joined codes not yet won, and the phase's status becomes 2 (ended). One running
 * phase is seeded, a week ahead; {@link #startPhase} opens the next.
 */
public class LuckDrawEndpoints {

    /** prizeDes, des, numbers of grades 1..3: the phase's rule as LuckDrawRule reads it. */
    private static final Object[][] PRIZES = {{"一等奖：", "蓝牙耳机", 1}, {"二等奖：", "充电宝", 3}, {"三等奖：", "会员月卡", 10}};

    public static class Code {
        public String code;
        public User owner;
        public User invitee;
        public String teamName;
        /** 0 while not won, else the prize grade. */
        public int rewardGrade;
    }

    public static class Phase {
        public int phase;
        public long drawTime;
        /** 1 = running, 2 = drawn. */
        public int status = 1;
        public final Set<String> joined = new LinkedHashSet<>();
        public final List<Code> codes = new ArrayList<>();
    }

    public final List<Phase> phases = new ArrayList<>();

    private final BackendServer server;
    private final Random random = new Random();

    LuckDrawEndpoints(BackendServer server) {
        this.server = server;
        startPhase(System.currentTimeMillis() + 7 * BackendServer.DAY);
        server.open("api/luck/info", this::info);
        server.route("api/luck/join", call -> {
            Phase phase = current();
            if (phase.status != 1) {
                throw new Failure("活动已结束");
            }
            phase.joined.add(call.user.id);
            return null;
        });
        server.route("api/luck/history", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Phase phase : drawnPhases()) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("name", "第" + phase.phase + "期");
                item.put("drawTime", phase.drawTime);
                item.put("isReward", wins(phase, call.user).isEmpty() ? "0" : "1");
                item.put("phase", phase.phase);
                list.add(item);
            }
            return list;
        });
        server.route("api/luck/award", call -> {
            int number = call.intParam("phase", 0);
            Phase phase = null;
            for (Phase each : drawnPhases()) {
                if (each.phase == number) {
                    phase = each;
                }
            }
            if (phase == null) {
                throw new Failure("第" + number + "期还未开奖");
            }
            List<Map<String, Object>> winning = new ArrayList<>();
            for (Code code : phase.codes) {
                if (code.rewardGrade > 0) {
                    winning.add(winning(code));
                }
            }
            List<Map<String, Object>> userWins = new ArrayList<>();
            for (Code code : wins(phase, call.user)) {
                userWins.add(winning(code));
            }
            Map<String, Object> content = new LinkedHashMap<>();
            content.put("winning", winning);
            content.put("isWin", userWins.isEmpty() ? 0 : 1);
            content.put("userWins", userWins);
            return content;
        });
    }

    /** Opens the next phase, drawn at drawTime; codes and joins go to it from now on. */
    public Phase startPhase(long drawTime) {
        synchronized (server) {
            Phase phase = new Phase();
            phase.phase = phases.size() + 1;
            phase.drawTime = drawTime;
            phases.add(phase);
            return phase;
        }
    }

    /**
     * The user holding invitationCode brought invitee into the team teamName: one code for the
     * inviter in the running phase. No code for an unknown code, oneself, or between phases.
     */
    public void invited(String invitationCode, User invitee, String teamName) {
        synchronized (server) {
            Phase phase = current();
            for (User owner : server.users.values()) {
                if (invitationCode.equals(owner.invitationCode) && owner != invitee && phase.status == 1) {
                    Code code = new Code();
                    code.code = newCode();
                    code.owner = owner;
                    code.invitee = invitee;
                    code.teamName = teamName;
                    phase.codes.add(code);
                }
            }
        }
    }

    private Object info(Call call) {
        Phase phase = current();
        List<Map<String, Object>> rules = new ArrayList<>();
        for (Object[] prize : PRIZES) {
            Map<String, Object> rule = new LinkedHashMap<>();
            rule.put("prizeDes", prize[0]);
            rule.put("des", prize[1]);
            rule.put("numbers", prize[2]);
            rules.add(rule);
        }
        Map<String, Object> activity = new LinkedHashMap<>();
        activity.put("phase", phase.phase);
        activity.put("rule", server.gson.toJson(rules));
        activity.put("status", phase.status);
        activity.put("drawTime", phase.drawTime);
        boolean joined = call.user != null && phase.joined.contains(call.user.id);
        List<Map<String, Object>> userCodeInfos = new ArrayList<>();
        for (Code code : phase.codes) {
            if (joined && code.owner == call.user) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("code", code.code);
                item.put("nickname", code.invitee.nickname);
                item.put("portrait", code.invitee.portrait);
                item.put("teamName", code.teamName);
                userCodeInfos.add(item);
            }
        }
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("activity", activity);
        content.put("joinPeopleNum", phase.joined.size());
        content.put("allCodeNum", joinedCodes(phase).size());
        content.put("isJoin", joined ? 1 : 0);
        content.put("userCodeInfos", userCodeInfos);
        return content;
    }

    /** The last phase, after drawing every phase whose time has passed. */
    private Phase current() {
        for (Phase phase : phases) {
            if (phase.status == 1 && System.currentTimeMillis() >= phase.drawTime) {
                draw(phase);
            }
        }
        return phases.get(phases.size() - 1);
    }

    private List<Phase> drawnPhases() {
        current();
        List<Phase> drawn = new ArrayList<>();
        for (Phase phase : phases) {
            if (phase.status != 1) {
                drawn.add(phase);
            }
        }
        return drawn;
    }

    private void draw(Phase phase) {
        List<Code> pool = joinedCodes(phase);
        Collections.shuffle(pool, random);
        for (int grade = 1; grade <= PRIZES.length; grade++) {
            for (int i = 0; i < (Integer) PRIZES[grade - 1][2] && !pool.isEmpty(); i++) {
                pool.remove(0).rewardGrade = grade;
            }
        }
        phase.status = 2;
    }

    private static List<Code> joinedCodes(Phase phase) {
        List<Code> codes = new ArrayList<>();
        for (Code code : phase.codes) {
            if (phase.joined.contains(code.owner.id)) {
                codes.add(code);
            }
        }
        return codes;
    }

    private static List<Code> wins(Phase phase, User user) {
        List<Code> wins = new ArrayList<>();
        for (Code code : phase.codes) {
            if (code.rewardGrade > 0 && code.owner == user) {
                wins.add(code);
            }
        }
        return wins;
    }

    private static Map<String, Object> winning(Code code) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("rewardGrade", code.rewardGrade);
        item.put("rewardDes", PRIZES[code.rewardGrade - 1][1]);
        item.put("nickname", code.owner.nickname);
        item.put("portrait", code.owner.portrait);
        item.put("code", code.code);
        return item;
    }

    /** Eight digits, unique over all phases. */
    private String newCode() {
        while (true) {
            String candidate = String.format("%08d", random.nextInt(100000000));
            boolean taken = false;
            for (Phase phase : phases) {
                for (Code code : phase.codes) {
                    taken |= code.code.equals(candidate);
                }
            }
            if (!taken) {
                return candidate;
            }
        }
    }
}
