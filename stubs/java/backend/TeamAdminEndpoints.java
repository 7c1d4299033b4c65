// Part of the backend replacement (stand-in for the app's server): a team's administration (join audit, managers, transfer, quitting, permissions), attendance statistics, announcements, forwarding rules and photo-sync settings.
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Failure;
import backend.BackendServer.User;
import backend.TeamEndpoints.Application;
import backend.TeamEndpoints.Team;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Works on the teams of {@link TeamEndpoints} and the team images of {@link TeamWorkEndpoints}.
 * Roles: 0 member, 1 manager, 2 owner. Managers and the owner audit
 * applications, delete members below their role, set the photo permission and the join audit,
 * publish and delete announcements and edit forwarding rules; only the owner names or cancels
 * managers and hands the team over. The owner quits only as the last member, which deletes the
 * team. Attendance is computed from the team's images per member and day (yyyy-MM-dd): a day with
 * an image is an attendance day, its working time runs from the first image to the last. An image
 * posted to a team is also what each open forwarding rule would post to its webhook: the post is
 * recorded in forwardPosts, nothing is sent out. An agreed application admits the applicant as
 * {@link TeamEndpoints} admits a joining member.
 */
public class TeamAdminEndpoints {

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

    public final Map<String, List<Announcement>> announcements = new LinkedHashMap<>();
    public final List<Robot> robots = new ArrayList<>();
    /** "webhook text" of each post an open rule would have made */
    public final List<String> forwardPosts = new ArrayList<>();

    private final BackendServer server;

    public TeamAdminEndpoints(BackendServer server) {
        this.server = server;
        server.route("api/team/apply/audit", call -> {
            Application application = null;
            for (Application each : server.teamEndpoints.applications) {
                if (each.applyId.equals(call.param("applyId"))) {
                    application = each;
                }
            }
            if (application == null) {
                throw new Failure("no such application");
            }
            Team team = server.teamEndpoints.team(application.teamId, call.user, 1);
            server.teamEndpoints.applications.remove(application);
            if ("agree".equals(call.param("result"))) {
                server.teamEndpoints.admit(team, server.users.get(application.userId), application.invitationCode);
            }
            return null;
        });
        server.route("api/team/quit", call -> {
            Team team = team(call, 0);
            if (team.members.get(call.user.id) == 2 && team.members.size() > 1) {
                throw new Failure("请先转让工程再退出");
            }
            team.members.remove(call.user.id);
            if (team.members.isEmpty()) {
                server.teamEndpoints.teams.remove(team.id);
            }
            return null;
        });
        server.route("api/team/transfer", call -> {
            Team team = team(call, 2);
            String target = member(team, call.param("targetUserId"));
            team.members.put(target, 2);
            team.members.put(call.user.id, 0);
            return null;
        });
        server.route("api/team/setPublic", call -> {
            team(call, 1).isPublic = flag(call, "isPublic");
            return null;
        });
        server.route("api/team/manager/set", call -> {
            Team team = team(call, 2);
            for (String id : call.param("userId").split(",")) {
                if (team.members.get(member(team, id)) == 0) {
                    team.members.put(id, 1);
                }
            }
            return null;
        });
        server.route("api/team/manager/cancel", call -> {
            Team team = team(call, 2);
            if (team.members.get(member(team, call.param("userId"))) == 1) {
                team.members.put(call.param("userId"), 0);
            }
            return null;
        });
        server.route("api/team/member/delete", call -> {
            Team team = team(call, 1);
            String target = member(team, call.param("userId"));
            if (team.members.get(target) >= team.members.get(call.user.id)) {
                throw new Failure("无权删除该成员");
            }
            team.members.remove(target);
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
            for (Team team : server.teamEndpoints.teams.values()) {
                if (team.members.containsKey(call.user.id)) {
                    String labelId = team.syncLabel.get(call.user.id);
                    List<Object> labels = new ArrayList<>();
                    for (TeamWorkEndpoints.Label label : server.teamWorkEndpoints.labelsOf(team.id)) {
                        labels.add(map("id", label.id, "teamId", team.id, "title", label.title, "subtitle", label.subtitle,
                                "isSelect", label.id.equals(labelId)));
                    }
                    list.add(map("id", team.id, "name", team.name, "isSync", labelId == null ? 0 : 1, "labelId", labelId,
                            "cameraTeamLabelInfos", labels));
                }
            }
            return list;
        });
        server.route("api/team/sync/setting", this::sync);
        server.route("api/team/sync/team", this::sync);
        server.route("api/team/sync/label", this::sync);
    }

    /** What each open forwarding rule of the team would post for an image posted to it. */
    void forward(String teamId, User user, long imageTime) {
        for (Robot robot : robots) {
            if (robot.teamId.equals(teamId) && robot.isOpen == 1) {
                String team = server.teamEndpoints.teams.get(teamId).name;
                forwardPosts.add(robot.webhook + " " + user.nickname + " " + team + " " + TeamWorkEndpoints.day(imageTime));
            }
        }
    }

    private Object sync(Call call) {
        Team team = team(call, 0);
        if (flag(call, "isSync") == 0) {
            team.syncLabel.remove(call.user.id);
            return null;
        }
        String asked = call.params.get("labelId");
        String labelId = asked == null || asked.isEmpty() ? team.id : asked;
        if (server.teamWorkEndpoints.labelsOf(team.id).stream().noneMatch(label -> label.id.equals(labelId))) {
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
        for (String userId : team.members.keySet()) {
            List<Map<String, Object>> days = days(team.id, userId, date, date);
            Map<String, Object> day = days.isEmpty() ? map("imageNum", 0, "minTime", 0L, "maxTime", 0L) : days.get(0);
            User user = server.users.get(userId);
            rows.add(map("id", userId, "nickname", user.nickname, "portrait", user.portrait, "imageNum", day.get("imageNum"),
                    "minTime", day.get("minTime"), "maxTime", day.get("maxTime"), "isOut", 0));
            signNum += days.isEmpty() ? 0 : 1;
        }
        return map("signNum", signNum, "unSignNum", team.members.size() - signNum, "userPageBean", rows);
    }

    private Map<String, Object> teamStatistic(Team team, String start, String end) {
        List<Map<String, Object>> all = new ArrayList<>();
        List<Object> users = new ArrayList<>();
        for (String userId : team.members.keySet()) {
            List<Map<String, Object>> days = days(team.id, userId, start, end);
            all.addAll(days);
            users.add(map("nickname", server.users.get(userId).nickname, "cameraTeamImageInfos", days));
        }
        Map<String, Object> content = averages(all, team.members.size());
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
        for (TeamWorkEndpoints.Image image : server.teamWorkEndpoints.images) {
            String date = TeamWorkEndpoints.day(image.imageTime);
            if (image.teamId.equals(teamId) && image.userId.equals(userId) && date.compareTo(start) >= 0 && date.compareTo(end) <= 0) {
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

    private Team team(Call call, int minRole) {
        return server.teamEndpoints.team(call, minRole);
    }

    private static String member(Team team, String userId) {
        if (!team.members.containsKey(userId)) {
            throw new Failure("该用户不是工程成员");
        }
        return userId;
    }

    private static int flag(Call call, String name) {
        return "0".equals(call.param(name)) ? 0 : 1;
    }

    private static Map<String, Object> map(Object... namesAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            map.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return map;
    }
}
