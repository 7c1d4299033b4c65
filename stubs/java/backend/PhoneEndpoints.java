// Part of the backend replacement (stand-in for the app's server): SMS codes, phone login, bind/verify/change mobile, super status and its tasks.
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Failure;
import backend.BackendServer.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

/**
 * No SMS is sent: a code is kept per mobile in {@link #codes}, where a test reads it. Only the
 * last code sent to a mobile counts, for {@link #CODE_MINUTES}, and it is used up by the call
 * it passes.
 */
public class PhoneEndpoints {

    static final int CODE_MINUTES = 5;
    /** Days of super status a claim gives. */
    static final int SUPER_DAYS = 30;

    /** mobile -> the last code sent and when. */
    public final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> codeTimes = new HashMap<>();
    private final Set<String> praised = new HashSet<>();
    private final Set<String> claimed = new HashSet<>();
    /** Whether a user belongs to a team; the team area sets it. */
    public Predicate<User> inTeam = user -> false;

    private final BackendServer server;
    private final Random random = new Random();

    PhoneEndpoints(BackendServer server) {
        this.server = server;
        server.open("api/sms/send", call -> {
            String mobile = call.param("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw new Failure("手机号格式错误");
            }
            codes.put(mobile, String.format("%06d", random.nextInt(1000000)));
            codeTimes.put(mobile, System.currentTimeMillis());
            return null;
        });
        server.open("api/user/login/code", call -> {
            String mobile = call.param("mobile");
            check(mobile, call.param("code"));
            User user = byMobile(mobile);
            if (user == null) {
                user = new User();
                user.id = server.newId();
                user.mobile = mobile;
                user.invitationCode = "I" + user.id;
                server.users.put(user.id, user);
            }
            call.token = server.newToken(user);
            return server.userEndpoints.info(user, call);
        });
        server.route("api/user/bindPhone", call -> {
            String mobile = call.param("mobile");
            check(mobile, call.param("code"));
            User owner = byMobile(mobile);
            if (owner != null && owner != call.user) {
                throw new Failure("该手机号已绑定其他账号");
            }
            call.user.mobile = mobile;
            return null;
        });
        server.route("api/user/verifyOldMobile", call -> {
            check(call.user.mobile, call.param("code"));
            return null;
        });
        server.route("api/user/changeMobile", call -> {
            String mobile = call.param("mobile");
            check(mobile, call.param("code"));
            if (byMobile(mobile) != null) {
                throw new Failure("该手机号已绑定其他账号");
            }
            call.user.mobile = mobile;
            return null;
        });
        server.route("api/super/status", call -> status(call.user));
        server.route("api/super/task/praise", call -> {
            praised.add(call.user.id);
            return status(call.user);
        });
        server.route("api/super/receive", call -> {
            Map<String, Object> status = status(call.user);
            boolean tasksDone = status.get("superTaskInvite").equals(1) && status.get("superTaskJoin").equals(1)
                    && status.get("superTaskPraise").equals(1);
            boolean expired = claimed.contains(call.user.id) && call.user.validityTime < System.currentTimeMillis();
            if (!(expired || tasksDone && !claimed.contains(call.user.id))) {
                throw new Failure("暂不能领取");
            }
            claimed.add(call.user.id);
            UserEndpoints.extend(call.user, SUPER_DAYS);
            return status(call.user);
        });
        server.open("api/super/products", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] product : server.userEndpoints.superProducts) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", product[0]);
                item.put("price", product[1]);
                item.put("days", product[2]);
                item.put("name", product[3]);
                item.put("detail", product[2] + "天超级打卡王");
                list.add(item);
            }
            return list;
        });
        server.onUserRemoved(user -> {
            praised.remove(user.id);
            claimed.remove(user.id);
        });
    }

    /** Refuses a code that is not the last one sent to this mobile, or is too old; a good one is used up. */
    private void check(String mobile, String code) {
        Long sent = codeTimes.get(mobile);
        if (!code.equals(codes.get(mobile)) || System.currentTimeMillis() - sent > CODE_MINUTES * 60 * 1000L) {
            throw new Failure("验证码错误或已过期");
        }
        codes.remove(mobile);
        codeTimes.remove(mobile);
    }

    private User byMobile(String mobile) {
        for (User each : server.users.values()) {
            if (mobile.equals(each.mobile)) {
                return each;
            }
        }
        return null;
    }

    /** SuperStatusBean.Content: the status and the three task flags, derived from the state. */
    public Map<String, Object> status(User user) {
        boolean invited = false;
        for (User each : server.users.values()) {
            invited |= user.id.equals(each.invitedBy);
        }
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("isSuperPunch", user.validityTime > System.currentTimeMillis() ? 1 : 0);
        content.put("validityTime", user.validityTime);
        content.put("superTaskInvite", invited ? 1 : 0);
        content.put("superTaskJoin", inTeam.test(user) ? 1 : 0);
        content.put("superTaskPraise", praised.contains(user.id) ? 1 : 0);
        return content;
    }
}
