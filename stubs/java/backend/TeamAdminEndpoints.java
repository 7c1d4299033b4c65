// Part of the backend replacement (stand-in for the app's server): a team's members and roles, join applications and notices, attendance statistics, announcements, forwarding rules and photo-sync settings.
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Failure;
import backend.BackendServer.Fields;
import backend.BackendServer.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keyed by team id. Roles: 0 member, 1 manager, 2 owner. Managers and the owner audit
 * applications, delete members below their role, set the photo permission and the join audit,
 * publish and delete announcements and edit forwarding rules; only the owner names or cancels
 * managers and hands the team over. The owner quits only as the last member, which deletes the
 * team. Attendance is computed from the team's images per member and day (yyyy-MM-dd): a day with
 * an image is an attendance day, its working time runs from the first image to the last. An image
 * posted to a team is also what each open forwarding rule would post to its webhook: the post is
 * recorded in forwardPosts, nothing is sent out.
 */
public class TeamAdminEndpoints {

    public static class Team {
        public String id;
        public String name;
        public int isExamine;
        public int isPublic = 1;
        /** user id -> role, in joining order */
        public final Map<String, Integer> roles = new LinkedHashMap<>();
        /** user id -> whether that member's photos go to this team (isReceive) */
        public final Map<String, Integer> receive = new LinkedHashMap<>();
        /** user id -> folder the member's camera syncs to; absent when sync is off */
        public final Map<String, String> syncLabel = new LinkedHashMap<>();
        /** folder id -> title */
        public final Map<String, String> labels = new LinkedHashMap<>();
    }

    public static class Image {
        public String userId;
        public long imageTime;
    }

    public static class Application {
        public String applyId;
        public String teamId;
        public String userId;
        public String info;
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

    public static class Announcement {
        public String id;
        public String content;
        public String nickname;
        public long createTime;
    }

    public static class Robot {
        public String id;
        public String teamId;
        public String name;
        public String webhook;
        public int isOpen = 1;
    }

    public final Map<String, Team> teams = new LinkedHashMap<>();
    public final Map<String, List<Image>> images = new LinkedHashMap<>();
    public final List<Application> applications = new ArrayList<>();
    public final List<Notice> notices = new ArrayList<>();
    public final Map<String, List<Announcement>> announcements = new LinkedHashMap<>();
    public final List<Robot> robots = new ArrayList<>();
    /** "webhook text" of each post an open rule would have made */
    public final List<String> forwardPosts = new ArrayList<>();

    private final BackendServer server;

    public TeamAdminEndpoints(BackendServer server) {
        this.server = server;
        server.route("api/team/members", call -> {
            List<Object> members = new ArrayList<>();
            Team team = team(call, 0);
            for (Map.Entry<String, Integer> entry : team.roles.entrySet()) {
                User user = server.users.get(entry.getKey());
                members.add(map("id", user.id, "nickname", user.nickname, "portrait", user.portrait, "userRole", entry.getValue()));
            }
            return members;
        });
        server.route("api/team/apply/list", call -> {
            Team team = team(call, 1);
            List<Object> items = new ArrayList<>();
            for (Application application : applications) {
                if (application.teamId.equals(team.id)) {
                    User user = server.users.get(application.userId);
                    items.add(map("applyId", application.applyId, "nickname", user.nickname, "portrait", user.portrait,
                            "time", application.time, "teamName", team.name, "info", application.info));
                }
            }
            List<Object> page = BackendServer.page(items, call.intParam("pageNum", 1), call.intParam("pageSize", 12));
            Fields fields = new Fields();
            fields.put("data", map("list", page, "records", page));
            return fields;
        });
        server.route("api/team/apply/audit", call -> {
            Application application = null;
            for (Application each : applications) {
                if (each.applyId.equals(call.param("applyId"))) {
                    application = each;
                }
            }
            if (application == null) {
                throw new Failure("no such application");
            }
            Team team = role(teams.get(application.teamId), call.user, 1);
            applications.remove(application);
            if ("agree".equals(call.param("result"))) {
                team.roles.put(application.userId, 0);
            }
            return null;
        });
        server.route("api/notice/list", call -> {
            List<Object> list = new ArrayList<>();
            for (Notice notice : notices) {
                if (notice.userId.equals(call.user.id)) {
                    notice.read = true;
                    list.add(map("teamId", notice.teamId, "type", notice.type, "message", notice.message, "des", notice.des,
                            "imageUrl", notice.imageUrl, "nickname", notice.nickname, "createTime", notice.createTime));
                }
            }
            Collections.reverse(list);
            return map("list", BackendServer.page(list, call.intParam("pageNum", 1), call.intParam("pageSize", 100)));
        });
        server.route("api/team/quit", call -> {
            Team team = team(call, 0);
            if (team.roles.get(call.user.id) == 2 && team.roles.size() > 1) {
                throw new Failure("请先转让工程再退出");
            }
            team.roles.remove(call.user.id);
            if (team.roles.isEmpty()) {
                teams.remove(team.id);
            }
            return null;
        });
        server.route("api/team/transfer", call -> {
            Team team = team(call, 2);
            String target = member(team, call.param("targetUserId"));
            team.roles.put(target, 2);
            team.roles.put(call.user.id, 0);
            return null;
        });
        server.route("api/team/setExamine", call -> {
            team(call, 1).isExamine = flag(call, "isExamine");
            return null;
        });
        server.route("api/team/setPublic", call -> {
            team(call, 1).isPublic = flag(call, "isPublic");
            return null;
        });
        server.route("api/team/manager/set", call -> {
            Team team = team(call, 2);
            for (String id : call.param("userId").split(",")) {
                if (team.roles.get(member(team, id)) == 0) {
                    team.roles.put(id, 1);
                }
            }
            return null;
        });
        server.route("api/team/manager/cancel", call -> {
            Team team = team(call, 2);
            if (team.roles.get(member(team, call.param("userId"))) == 1) {
                team.roles.put(call.param("userId"), 0);
            }
            return null;
        });
        server.route("api/team/member/delete", call -> {
            Team team = team(call, 1);
            String target = member(team, call.param("userId"));
            if (team.roles.get(target) >= team.roles.get(call.user.id)) {
                throw new Failure("无权删除该成员");
            }
            team.roles.remove(target);
            return null;
        });
        server.route("api/team/receive", call -> {
            team(call, 0).receive.put(call.user.id, flag(call, "isSync"));
            return null;
        });
        server.route("api/team/attendance/day", call -> day(team(call, 0), call.param("data")));
        server.route("api/team/attendance/team", call -> teamStatistic(team(call, 0), call.param("start"), call.param("end")));
        server.route("api/team/attendance/mine", call -> {
            Team team = team(call, 0);
            String userId = call.params.containsKey("userId") ? member(team, call.param("userId")) : call.user.id;
            List<Map<String, Object>> days = days(team.id, userId, call.param("start"), call.param("end"));
            Map<String, Object> content = averages(days, 1);
            User user = server.users.get(userId);
            content.put("nickname", user.nickname);
            content.put("portrait", user.portrait);
            content.put("attendanceDays", (double) days.size());
            content.put("cameraTeamImageInfos", days);
            return content;
        });
        server.route("api/team/notice/list", call -> {
            team(call, 0);
            List<Announcement> list = new ArrayList<>(announcements(call.param("teamId")));
            Collections.reverse(list);
            return list;
        });
        server.route("api/team/notice/publish", call -> {
            Team team = team(call, 1);
            String content = call.param("content");
            if (content.length() > 500) {
                throw new Failure("公告不能超过500字");
            }
            Announcement announcement = new Announcement();
            announcement.id = server.newId();
            announcement.content = content;
            announcement.nickname = call.user.nickname;
            announcement.createTime = System.currentTimeMillis();
            announcements(team.id).add(announcement);
            return null;
        });
        server.route("api/team/notice/delete", call -> {
            Team team = team(call, 1);
            if (!announcements(team.id).removeIf(each -> each.id.equals(call.param("noticeId")))) {
                throw new Failure("no such announcement");
            }
            return null;
        });
        server.route("api/team/forward/list", call -> {
            Team team = team(call, 0);
            List<Robot> list = new ArrayList<>();
            for (Robot robot : robots) {
                if (robot.teamId.equals(team.id)) {
                    list.add(robot);
                }
            }
            return list;
        });
        server.route("api/team/forward/add", call -> {
            Team team = team(call, 1);
            int count = 0;
            for (Robot robot : robots) {
                count += robot.teamId.equals(team.id) ? 1 : 0;
            }
            if (count >= 5) {
                throw new Failure("最多添加5个机器人");
            }
            Robot robot = new Robot();
            robot.id = server.newId();
            robot.teamId = team.id;
            robot.name = call.param("name");
            robot.webhook = call.param("webhook");
            robots.add(robot);
            return null;
        });
        server.route("api/team/forward/delete", call -> robot(call, -1));
        server.route("api/team/forward/open", call -> robot(call, 1));
        server.route("api/team/forward/close", call -> robot(call, 0));
        server.route("api/team/syncInfo", call -> {
            List<Object> list = new ArrayList<>();
            for (Team team : teams.values()) {
                if (team.roles.containsKey(call.user.id)) {
                    String labelId = team.syncLabel.get(call.user.id);
                    List<Object> labels = new ArrayList<>();
                    for (Map.Entry<String, String> label : team.labels.entrySet()) {
                        labels.add(map("id", label.getKey(), "teamId", team.id, "title", label.getValue(), "subtitle", "",
                                "isSelect", label.getKey().equals(labelId)));
                    }
                    list.add(map("id", team.id, "name", team.name, "isSync", labelId == null ? 0 : 1, "labelId", labelId,
                            "cameraTeamLabelInfos", labels));
                }
            }
            return list;
        });
        server.route("api/team/sync/setting", this::sync);
        server.route("api/team/sync/team", this::sync);
    }

    /** A team with this owner; its first folder has the team's id. */
    public Team createTeam(String name, User owner) {
        Team team = new Team();
        team.id = server.newId();
        team.name = name;
        team.roles.put(owner.id, 2);
        team.labels.put(team.id, name);
        teams.put(team.id, team);
        return team;
    }

    /** A join request waiting for a manager; each manager and the owner gets a TEAMAPPLY notice. */
    public Application apply(Team team, User user, String info) {
        Application application = new Application();
        application.applyId = server.newId();
        application.teamId = team.id;
        application.userId = user.id;
        application.info = info;
        application.time = System.currentTimeMillis();
        applications.add(application);
        for (Map.Entry<String, Integer> entry : team.roles.entrySet()) {
            if (entry.getValue() > 0) {
                Notice notice = new Notice();
                notice.userId = entry.getKey();
                notice.teamId = team.id;
                notice.type = "TEAMAPPLY";
                notice.message = user.nickname + " 申请加入 " + team.name;
                notice.nickname = user.nickname;
                notice.createTime = application.time;
                notices.add(notice);
            }
        }
        return application;
    }

    /** A member's image as the member's device posts it; open forwarding rules would pass it on. */
    public void postImage(Team team, User user, long imageTime) {
        Image image = new Image();
        image.userId = member(team, user.id);
        image.imageTime = imageTime;
        images.computeIfAbsent(team.id, id -> new ArrayList<>()).add(image);
        for (Robot robot : robots) {
            if (robot.teamId.equals(team.id) && robot.isOpen == 1) {
                forwardPosts.add(robot.webhook + " " + user.nickname + " " + team.name + " " + date(imageTime));
            }
        }
    }

    private Object sync(Call call) {
        Team team = team(call, 0);
        if (flag(call, "isSync") == 0) {
            team.syncLabel.remove(call.user.id);
            return null;
        }
        String labelId = call.params.get("labelId");
        if (labelId == null || labelId.isEmpty()) {
            labelId = team.labels.keySet().iterator().next();
        } else if (!team.labels.containsKey(labelId)) {
            throw new Failure("no such folder");
        }
        team.syncLabel.put(call.user.id, labelId);
        return null;
    }

    private Object robot(Call call, int isOpen) {
        Team team = team(call, 1);
        for (Robot robot : robots) {
            if (robot.teamId.equals(team.id) && robot.id.equals(call.param("robotId"))) {
                if (isOpen < 0) {
                    robots.remove(robot);
                } else {
                    robot.isOpen = isOpen;
                }
                return null;
            }
        }
        throw new Failure("no such robot");
    }

    private Map<String, Object> day(Team team, String date) {
        List<Object> rows = new ArrayList<>();
        int signNum = 0;
        for (String userId : team.roles.keySet()) {
            List<Map<String, Object>> days = days(team.id, userId, date, date);
            Map<String, Object> day = days.isEmpty() ? map("imageNum", 0, "minTime", 0L, "maxTime", 0L) : days.get(0);
            User user = server.users.get(userId);
            rows.add(map("id", userId, "nickname", user.nickname, "portrait", user.portrait, "imageNum", day.get("imageNum"),
                    "minTime", day.get("minTime"), "maxTime", day.get("maxTime"), "isOut", 0));
            signNum += days.isEmpty() ? 0 : 1;
        }
        return map("signNum", signNum, "unSignNum", team.roles.size() - signNum, "userPageBean", rows);
    }

    private Map<String, Object> teamStatistic(Team team, String start, String end) {
        List<Map<String, Object>> all = new ArrayList<>();
        List<Object> users = new ArrayList<>();
        for (String userId : team.roles.keySet()) {
            List<Map<String, Object>> days = days(team.id, userId, start, end);
            all.addAll(days);
            users.add(map("nickname", server.users.get(userId).nickname, "cameraTeamImageInfos", days));
        }
        Map<String, Object> content = averages(all, team.roles.size());
        content.put("userList", users);
        return content;
    }

    /** Working time and photos per attendance day, and attendance days per member. */
    private static Map<String, Object> averages(List<Map<String, Object>> days, int members) {
        long time = 0;
        int photos = 0;
        for (Map<String, Object> day : days) {
            time += (Long) day.get("maxTime") - (Long) day.get("minTime");
            photos += (Integer) day.get("imageNum");
        }
        int count = Math.max(1, days.size());
        return map("averageWorkingTimes", time / count, "averagePunchNumber", photos / (double) count,
                "averageAttendanceDays", days.size() / (double) Math.max(1, members));
    }

    /** One member's attendance days in [start, end] (yyyy-MM-dd, both included), oldest first. */
    private List<Map<String, Object>> days(String teamId, String userId, String start, String end) {
        TreeMap<String, Map<String, Object>> days = new TreeMap<>();
        for (Image image : images.getOrDefault(teamId, new ArrayList<>())) {
            String date = date(image.imageTime);
            if (image.userId.equals(userId) && date.compareTo(start) >= 0 && date.compareTo(end) <= 0) {
                Map<String, Object> day = days.get(date);
                if (day == null) {
                    days.put(date, map("date", date, "imageNum", 1, "minTime", image.imageTime, "maxTime", image.imageTime));
                } else {
                    day.put("imageNum", (Integer) day.get("imageNum") + 1);
                    day.put("minTime", Math.min((Long) day.get("minTime"), image.imageTime));
                    day.put("maxTime", Math.max((Long) day.get("maxTime"), image.imageTime));
                }
            }
        }
        return new ArrayList<>(days.values());
    }

    private List<Announcement> announcements(String teamId) {
        return announcements.computeIfAbsent(teamId, id -> new ArrayList<>());
    }

    /** The call's team, when the caller's role there is at least minRole. */
    private Team team(Call call, int minRole) {
        return role(teams.get(call.param("teamId")), call.user, minRole);
    }

    private static Team role(Team team, User user, int minRole) {
        if (team == null) {
            throw new Failure("no such team");
        }
        Integer role = team.roles.get(user.id);
        if (role == null) {
            throw new Failure("你不是该工程的成员");
        }
        if (role < minRole) {
            throw new Failure(minRole == 2 ? "仅创建者可以操作" : "仅管理员可以操作");
        }
        return team;
    }

    private static String member(Team team, String userId) {
        if (!team.roles.containsKey(userId)) {
            throw new Failure("该用户不是工程成员");
        }
        return userId;
    }

    private static int flag(Call call, String name) {
        return "0".equals(call.param(name)) ? 0 : 1;
    }

    private static String date(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    private static Map<String, Object> map(Object... namesAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            map.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return map;
    }
}
