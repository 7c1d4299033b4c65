// Part of the backend replacement (stand-in for the app's server): users, WeChat login, VIP, products and pay orders.
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Failure;
import backend.BackendServer.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * WeChat login treats the auth code as an opaque identity: the same code always maps to the same
 * user. A pay order stays "unpaid" for every client; only {@link #markPaid(String)}, a direct
 * Java call (a test's), pays it and extends the user's VIP time.
 */
public class UserEndpoints {

    /** VIP days granted after a rewarded video, and to both sides of an invitation. */
    static final int REWARD_DAYS = 1;
    static final int INVITATION_DAYS = 7;
    /** The super-status plans (1, 3, 6 months): id, price in cents, days, name; served by PhoneEndpoints. */
    final Object[][] superProducts = {
            {"super_001", 1800, 30, "1个月"}, {"super_003", 4800, 90, "3个月"}, {"super_006", 8800, 180, "6个月"}};

    public static class Order {
        public String orderId;
        public String userId;
        public String productId;
        public int price;
        public String status = "unpaid";
    }

    private final BackendServer server;
    /** The VIP plans: id, price in cents, days. */
    private final Object[][] products = {
            {"forever", 19800, 36500}, {"Year_012", 9800, 365}, {"quarter_003", 3800, 90}, {"month_001", 1800, 30}};
    public final Map<String, Order> orders = new LinkedHashMap<>();

    UserEndpoints(BackendServer server) {
        this.server = server;
        server.open("api/user/wxlogin", this::wxlogin);
        server.route("api/user/info", call -> info(call.user, call));
        server.route("api/user/nickname", call -> {
            String name = call.param("name");
            if (name.length() > 14) {
                throw new Failure("nickname too long");
            }
            call.user.nickname = name;
            call.user.isNew = false;
            return info(call.user, call);
        });
        server.route("api/user/portrait", call -> {
            call.user.portrait = call.param("portrait");
            return info(call.user, call);
        });
        server.route("api/user/signout", call -> {
            server.tokens.remove(call.token);
            return null;
        });
        server.route("api/user/cancel", call -> {
            server.removeUser(call.user);
            return null;
        });
        server.route("api/vip/reward", call -> {
            extend(call.user, REWARD_DAYS);
            return info(call.user, call);
        });
        server.route("api/vip/invitees", this::invitees);
        server.open("api/vip/products", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] product : products) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", product[0]);
                item.put("appleId", product[0]);
                item.put("price", product[1]);
                item.put("days", product[2]);
                list.add(item);
            }
            return list;
        });
        server.route("api/pay/create", call -> {
            Object[] product = product(call.param("productId"));
            Order order = new Order();
            order.orderId = server.newId();
            order.userId = call.user.id;
            order.productId = (String) product[0];
            order.price = (Integer) product[1];
            orders.put(order.orderId, order);
            return order;
        });
        server.route("api/pay/query", call -> {
            Order order = orders.get(call.param("orderId"));
            if (order == null || !order.userId.equals(call.user.id)) {
                throw new Failure("no such order");
            }
            return order;
        });
        server.onUserRemoved(user -> orders.values().removeIf(order -> order.userId.equals(user.id)));
    }

    /** Marks an order paid and extends its user's VIP time by the plan's days; only a test calls this. */
    public void markPaid(String orderId) {
        synchronized (server) {
            Order order = orders.get(orderId);
            User user = order == null ? null : server.users.get(order.userId);
            if (user == null || !"unpaid".equals(order.status)) {
                throw new IllegalStateException("no unpaid order " + orderId);
            }
            order.status = "paid";
            extend(user, (Integer) product(order.productId)[2]);
        }
    }

    private Object wxlogin(Call call) {
        String code = call.param("code");
        User user = null;
        for (User each : server.users.values()) {
            if (code.equals(each.wxCode)) {
                user = each;
            }
        }
        if (user == null) {
            user = new User();
            user.id = server.newId();
            user.wxCode = code;
            user.invitationCode = "I" + user.id;
            server.users.put(user.id, user);
            User inviter = null;
            for (User each : server.users.values()) {
                if (each.invitationCode.equals(call.params.get("invitationCode")) && each != user) {
                    inviter = each;
                }
            }
            if (inviter != null) {
                user.invitedBy = inviter.id;
                extend(user, INVITATION_DAYS);
                extend(inviter, INVITATION_DAYS);
            }
        }
        call.token = server.newToken(user);
        return info(user, call);
    }

    /** The user as LoginBean.Content reads it, with the token of this call echoed. */
    Map<String, Object> info(User user, Call call) {
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("id", user.id);
        content.put("nickname", user.nickname);
        content.put("portrait", user.portrait);
        content.put("token", call.token);
        content.put("invitationCode", user.invitationCode);
        content.put("validityTime", user.validityTime);
        content.put("theWay", "wx");
        content.put("isSuperPunch", user.validityTime > System.currentTimeMillis() ? 1 : 0);
        content.put("isNew", user.isNew);
        content.put("mobile", user.mobile);
        return content;
    }

    private Object invitees(Call call) {
        int pageNum = call.intParam("pageNum", 1);
        int pageSize = call.intParam("pageSize", 20);
        List<Map<String, Object>> all = new ArrayList<>();
        for (User each : server.users.values()) {
            if (call.user.id.equals(each.invitedBy)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("nickname", each.nickname);
                item.put("portrait", each.portrait);
                item.put("isActive", "1");
                all.add(item);
            }
        }
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("list", BackendServer.page(all, pageNum, pageSize));
        return content;
    }

    private Object[] product(String id) {
        for (Object[][] list : new Object[][][]{products, superProducts}) {
            for (Object[] product : list) {
                if (product[0].equals(id)) {
                    return product;
                }
            }
        }
        throw new Failure("no such product");
    }

    static void extend(User user, int days) {
        user.validityTime = Math.max(user.validityTime, System.currentTimeMillis()) + days * BackendServer.DAY;
    }
}
