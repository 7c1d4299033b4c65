// Part of the backend replacement (stand-in for the app's server): the one team store (teams, members and roles, join applications, notices) and joining by number, QR or invitation.
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Coded;
import backend.BackendServer.Failure;
import backend.BackendServer.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A created team gets a fresh six-digit team number and its creator as owner (role 2). Joining
 * a team whose isExamine is 1 files an application and a notice for the team's owner and
 * managers, and answers success "2" (pending); otherwise, or for a member, it answers "1".
 * A new member who came with a colleague's invitation code earns that colleague a luck-draw code,
 * at once or when the application is agreed to. Each user may search SEARCHES_PER_DAY times a day.
 * The admin, workspace and program areas read and write these teams.
 */
public class TeamEndpoints {

    static final int SEARCHES_PER_DAY = 10;
    private static final String[] COLOURS = {"#3A9AF4", "#F4A23A", "#4CAF50", "#E0584F"};

    public static class Team {
        public String id;
        public String name;
        public String teamCode;
        public String industry;
        public int isExamine;
        public int isPublic = 1;
        public int isPublicApplets;
        public String appletsUrl = "";
        public String logoColour;
        /** user id -> role: 0 member, 1 manager, 2 owner, in joining order */
        public final Map<String, Integer> members = new LinkedHashMap<>();
        /** user id -> whether that member's photos go to this team (isReceive) */
        public final Map<String, Integer> receive = new LinkedHashMap<>();
        /** user id -> folder the member's camera syncs to; absent when sync is off */
        public final Map<String, String> syncLabel = new LinkedHashMap<>();
    }

    public static class Application {
        public String applyId;
        public String teamId;
        public String userId;
        public String info;
        /** the inviter's code the applicant came with, or null */
        public String invitationCode;
        public long time;
    }

    public static class Notice {
        public String userId;
        public String teamId;
        public String type;
        public String message;
        public String des = "";
        public String imageUrl = "";
        public String nickname;
        public long createTime;
        public boolean read;
    }

    public final Map<String, Team> teams = new LinkedHashMap<>();
    public final List<Application> applications = new ArrayList<>();
    public final List<Notice> notices = new ArrayList<>();
    /** user id -> day (epoch days) and searches made that day */
    private final Map<String, long[]> searches = new LinkedHashMap<>();
    private final BackendServer server;

    TeamEndpoints(BackendServer server) {
        this.server = server;
        server.route("api/team/list", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Team team : teams.values()) {
                if (team.members.containsKey(call.user.id)) {
                    list.add(content(team, call.user));
                }
            }
            return list;
        });
        server.route("api/team/create", this::create);
        server.open("api/team/industries", call -> industries());
        server.route("api/team/search", this::search);
        server.route("api/team/join", call -> call.params.containsKey("teamId")
                ? join(team(call.param("teamId")), call.user, null) : invitedJoin(call));
        server.route("api/team/invitation", this::invitedJoin);
        server.route("api/team/setExamine", call -> {
            team(call, 1).isExamine = call.intParam("isExamine", 0) == 0 ? 0 : 1;
            return null;
        });
        server.route("api/team/update", call -> {
            team(call, 1).name = call.param("name");
            return null;
        });
        server.route("api/team/members", call -> {
            Team team = team(call, 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Integer> entry : team.members.entrySet()) {
                User user = server.users.get(entry.getKey());
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", user.id);
                item.put("nickname", user.nickname);
                item.put("portrait", user.portrait);
                item.put("userRole", entry.getValue());
                list.add(item);
            }
            return list;
        });
        server.route("api/team/apply/list", call -> {
            Team team = team(call, 1);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Application application : applications) {
                if (application.teamId.equals(team.id)) {
                    User user = server.users.get(application.userId);
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("applyId", application.applyId);
                    item.put("nickname", user.nickname);
                    item.put("portrait", user.portrait);
                    item.put("time", application.time);
                    item.put("teamName", team.name);
                    item.put("info", application.info);
                    list.add(item);
                }
            }
            List<Map<String, Object>> page = BackendServer.page(list, call.intParam("pageNum", 1), call.intParam("pageSize", 12));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", page);
            data.put("records", page);
            return new Coded("1", "ok", "data", data);
        });
        server.route("api/notice/unreadCount", call -> {
            int count = 0;
            for (Notice notice : notices) {
                if (notice.userId.equals(call.user.id) && !notice.read) {
                    count++;
                }
            }
            return count;
        });
        server.route("api/notice/list", call -> {
            List<Notice> mine = new ArrayList<>();
            for (Notice notice : notices) {
                if (notice.userId.equals(call.user.id)) {
                    mine.add(0, notice);
                    notice.read = true;
                }
            }
            Map<String, Object> content = new LinkedHashMap<>();
            content.put("list", BackendServer.page(mine, call.intParam("pageNum", 1), call.intParam("pageSize", 100)));
            return content;
        });
        server.onUserRemoved(user -> {
            for (Team team : teams.values()) {
                team.members.remove(user.id);
            }
            teams.values().removeIf(team -> team.members.isEmpty());
            applications.removeIf(application -> application.userId.equals(user.id));
            notices.removeIf(notice -> notice.userId.equals(user.id));
        });
    }

    private Object create(Call call) {
        String name = call.param("teamName");
        if (name.length() > 14) {
            throw new Failure("工程名称不能超过14个字");
        }
        Team team = create(name, call.user);
        team.industry = call.param("industry");
        team.isExamine = call.intParam("isExamine", 0) == 0 ? 0 : 1;
        return content(team, call.user);
    }

    /** A new team with this owner and a fresh team number. */
    public Team create(String name, User owner) {
        Team team = new Team();
        team.id = server.newId();
        team.name = name;
        team.logoColour = COLOURS[teams.size() % COLOURS.length];
        do {
            team.teamCode = String.valueOf(100000 + (int) (Math.random() * 900000));
        } while (findByCode(team.teamCode) != null);
        team.members.put(owner.id, 2);
        teams.put(team.id, team);
        return team;
    }

    private Object search(Call call) {
        long today = System.currentTimeMillis() / BackendServer.DAY;
        long[] count = searches.get(call.user.id);
        if (count == null || count[0] != today) {
            count = new long[]{today, 0};
            searches.put(call.user.id, count);
        }
        if (count[1] >= SEARCHES_PER_DAY) {
            throw new Failure("今日搜索次数已用完");
        }
        count[1]++;
        Team team = findByCode(call.param("teamCode"));
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("CameraTeamInfo", team == null ? null : content(team, call.user));
        content.put("remainingTimes", SEARCHES_PER_DAY - count[1]);
        return content;
    }

    /** A join by team number, possibly through a colleague's invitation code. */
    private Object invitedJoin(Call call) {
        return join(byCode(call.param("teamCode")), call.user, call.params.get("invitationCode"));
    }

    /** "1": a member now (or already); "2": an application waits for the owner's answer. */
    public Coded join(Team team, User user, String invitationCode) {
        if (team.members.containsKey(user.id)) {
            return new Coded("1", "已加入该工程", "content", null);
        }
        if (team.isExamine == 0) {
            admit(team, user, invitationCode);
            return new Coded("1", "加入成功", "content", null);
        }
        for (Application application : applications) {
            if (application.teamId.equals(team.id) && application.userId.equals(user.id)) {
                return new Coded("2", "申请已提交，等待审核", "content", null);
            }
        }
        Application application = new Application();
        application.applyId = server.newId();
        application.teamId = team.id;
        application.userId = user.id;
        application.info = user.nickname + " 申请加入 " + team.name;
        application.invitationCode = invitationCode;
        application.time = System.currentTimeMillis();
        applications.add(application);
        for (Map.Entry<String, Integer> entry : team.members.entrySet()) {
            if (entry.getValue() > 0) {
                Notice notice = new Notice();
                notice.userId = entry.getKey();
                notice.teamId = team.id;
                notice.type = "TEAMAPPLY";
                notice.nickname = user.nickname;
                notice.message = application.info;
                notice.createTime = application.time;
                notices.add(notice);
            }
        }
        return new Coded("2", "申请已提交，等待审核", "content", null);
    }

    /** A new member; one who came with a colleague's invitation code earns the colleague a luck-draw code. */
    void admit(Team team, User user, String invitationCode) {
        team.members.put(user.id, 0);
        if (invitationCode != null && !invitationCode.isEmpty()) {
            server.luckDrawEndpoints.invited(invitationCode, user, team.name);
        }
    }

    /** The team as TeamBean.Content reads it, for this user. */
    private Map<String, Object> content(Team team, User user) {
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("id", team.id);
        content.put("name", team.name);
        content.put("teamCode", team.teamCode);
        content.put("type", "0");
        content.put("logoUrl", "");
        content.put("logoColour", team.logoColour);
        content.put("isExamine", team.isExamine);
        content.put("isPublic", team.isPublic);
        content.put("isPublicApplets", team.isPublicApplets);
        content.put("appletsUrl", team.appletsUrl);
        content.put("isReceive", team.receive.getOrDefault(user.id, 0));
        content.put("userRole", team.members.containsKey(user.id) ? team.members.get(user.id) : 0);
        content.put("peopleNumber", team.members.size());
        return content;
    }

    private static Map<String, Object> industries() {
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("common", Arrays.asList("建筑工程", "装修装饰", "市政工程", "物业管理", "电力工程", "园林绿化"));
        List<Map<String, Object>> industry = new ArrayList<>();
        String[][] groups = {{"建筑", "建筑工程", "装修装饰", "钢结构"}, {"市政", "市政工程", "道路桥梁", "园林绿化"},
                {"能源", "电力工程", "石油化工"}, {"服务", "物业管理", "保洁服务", "安保服务"}};
        for (String[] group : groups) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("first", group[0]);
            item.put("second", Arrays.asList(group).subList(1, group.length));
            industry.add(item);
        }
        content.put("industry", industry);
        return content;
    }

    private Team team(String id) {
        Team team = teams.get(id);
        if (team == null) {
            throw new Failure("工程不存在");
        }
        return team;
    }

    private Team byCode(String teamCode) {
        Team team = findByCode(teamCode);
        if (team == null) {
            throw new Failure("工程不存在");
        }
        return team;
    }

    private Team findByCode(String teamCode) {
        for (Team team : teams.values()) {
            if (team.teamCode.equals(teamCode)) {
                return team;
            }
        }
        return null;
    }

    /** The team of param teamId, when the caller's role there is at least minRole (0 member, 1 manager, 2 owner). */
    Team team(Call call, int minRole) {
        return team(call.param("teamId"), call.user, minRole);
    }

    Team team(String teamId, User user, int minRole) {
        Team team = team(teamId);
        Integer role = team.members.get(user.id);
        if (role == null) {
            throw new Failure("你不是该工程的成员");
        }
        if (role < minRole) {
            throw new Failure(minRole == 2 ? "仅创建者可以操作" : "仅管理员可以操作");
        }
        return team;
    }
}
