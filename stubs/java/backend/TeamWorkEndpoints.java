// Part of the backend replacement (stand-in for the app's server): a team's folders ("labels"), team images, the check-in circle with likes and comments, and team news.
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Failure;
import backend.BackendServer.Handler;
import backend.BackendServer.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keyed by the id of a {@link TeamEndpoints} team, whose members alone see and post. A member
 * posts images (as the member's device would after a shot); images with one mergeId make one
 * check-in post, a day is the image time's yyyy-MM-dd. Every team has a folder
 * whose id is the team id; other folders keep the order they were made in. A like or a comment on
 * someone else's post becomes news for the post's owner (and for the one replied to). These images
 * are also what the attendance statistics of {@link TeamAdminEndpoints} count.
 * Folder create/rename come through the album endpoints with a teamId; a member's records through
 * api/user/info with a teamId.
 */
public class TeamWorkEndpoints {

    public static class Label {
        public String id;
        public String teamId;
        public String title;
        public String subtitle = "";
    }

    public static class Image {
        public String id;
        public String teamId;
        public String labelId;
        public String userId;
        public String mergeId;
        public String url;
        public String width;
        public String high;
        public String position;
        public String imageData;
        public long imageTime;
    }

    public static class Comment {
        public String id;
        public String mergeId;
        public String userId;
        public String content;
        public String replyUserId;
    }

    public static class News {
        public String teamId;
        public String toUserId;
        public String fromUserId;
        public String type;
        public String content;
        public String mergeId;
        public long createTime = System.currentTimeMillis();
        public boolean read;
    }

    private final BackendServer server;
    public final List<Label> labels = new ArrayList<>();
    public final List<Image> images = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    public final List<News> news = new ArrayList<>();
    /** mergeId -> user ids that like the post, in the order they liked it */
    public final Map<String, Set<String>> likes = new LinkedHashMap<>();

    TeamWorkEndpoints(BackendServer server) {
        this.server = server;
        server.route("api/team/image/upload", this::upload);
        server.route("api/team/image/delete", call -> {
            Image image = images.stream().filter(i -> i.id.equals(call.param("imageId"))).findFirst().orElseThrow(() -> new Failure("no such image"));
            if (!image.userId.equals(call.user.id)) {
                throw new Failure("only the owner can delete this image");
            }
            images.remove(image);
            return null;
        });
        server.route("api/team/label/list", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Label label : labelsOf(team(call))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", label.id);
                item.put("teamId", label.teamId);
                item.put("title", label.title);
                item.put("subtitle", label.subtitle);
                item.put("imageNum", imagesOf(label.teamId, label.id, null).size());
                list.add(item);
            }
            return list;
        });
        server.route("api/team/label/delete", call -> {
            Label label = label(call);
            if (label.id.equals(label.teamId)) {
                throw new Failure("the team's own folder can't be deleted");
            }
            labels.remove(label);
            images.removeIf(image -> image.labelId.equals(label.id));
            return null;
        });
        Handler albumCreate = server.route("api/album/create", null);
        server.route("api/album/create", call -> {
            if (!call.params.containsKey("teamId")) {
                return albumCreate.handle(call);
            }
            String teamId = team(call);
            labelsOf(teamId);
            Label label = new Label();
            label.id = server.newId();
            label.teamId = teamId;
            label.title = call.param("name");
            labels.add(label);
            return null;
        });
        Handler albumUpdate = server.route("api/album/update", null);
        server.route("api/album/update", call -> {
            if (!call.params.containsKey("teamId")) {
                return albumUpdate.handle(call);
            }
            call.params.put("labelId", call.param("albumId"));
            label(call).title = call.param("name");
            return null;
        });
        server.route("api/team/label/images", call -> {
            Label label = label(call);
            List<Map<String, Object>> days = new ArrayList<>();
            for (String day : BackendServer.page(days(imagesOf(label.teamId, label.id, null)), call.intParam("pageNum", 1), call.intParam("pageSize", 2))) {
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("date", day);
                group.put("images", imagePage(imagesOf(label.teamId, label.id, day), 1, Integer.MAX_VALUE));
                days.add(group);
            }
            return days;
        });
        server.route("api/team/label/dayImages", call -> {
            Label label = label(call);
            return imagePage(imagesOf(label.teamId, label.id, call.param("date")), call.intParam("pageNum", 1), call.intParam("pageSize", 30));
        });
        server.route("api/team/sign/dates", call -> {
            Map<String, Object> content = new LinkedHashMap<>();
            content.put("list", BackendServer.page(days(imagesOf(team(call), null, null)), call.intParam("pageNum", 1), call.intParam("pageSize", 365)));
            return content;
        });
        server.route("api/team/sign/records", call -> {
            Map<String, Integer> members = server.teamEndpoints.team(call, 0).members;
            String teamId = call.param("teamId");
            List<Image> day = imagesOf(teamId, null, call.param("data"));
            Set<String> signed = new LinkedHashSet<>();
            for (Image image : day) {
                if (members.containsKey(image.userId)) {
                    signed.add(image.userId);
                }
            }
            List<Map<String, Object>> posts = new ArrayList<>();
            for (String mergeId : BackendServer.page(mergeIds(day), call.intParam("pageNum", 1), call.intParam("pageSize", 5))) {
                posts.add(post(teamId, mergeId, call.user));
            }
            Map<String, Object> content = new LinkedHashMap<>();
            content.put("signNum", signed.size());
            content.put("unSignNum", members.size() - signed.size());
            content.put("cameraTeamImageInfos", posts);
            return content;
        });
        server.route("api/team/sign/detail", call -> post(team(call), call.param("mergeId"), call.user));
        server.route("api/team/sign/like", call -> {
            String teamId = team(call);
            String owner = owner(teamId, call.param("mergeId"));
            Set<String> users = likes.computeIfAbsent(call.param("mergeId"), k -> new LinkedHashSet<>());
            if ("cancel".equals(call.param("type"))) {
                users.remove(call.user.id);
                news.removeIf(item -> "like".equals(item.type) && item.mergeId.equals(call.param("mergeId")) && item.fromUserId.equals(call.user.id));
            } else if (users.add(call.user.id)) {
                notify(teamId, owner, call, "like", "");
            }
            return null;
        });
        server.route("api/team/sign/comment", call -> {
            String teamId = team(call);
            String owner = owner(teamId, call.param("mergeId"));
            Comment comment = new Comment();
            comment.id = server.newId();
            comment.mergeId = call.param("mergeId");
            comment.userId = call.user.id;
            comment.content = call.param("content");
            String replyTo = call.params.get("replyCommentId");
            if (replyTo != null) {
                comment.replyUserId = comment(comment.mergeId, replyTo).userId;
            }
            comments.add(comment);
            notify(teamId, owner, call, "comment", comment.content);
            if (comment.replyUserId != null && !comment.replyUserId.equals(owner)) {
                notify(teamId, comment.replyUserId, call, "comment", comment.content);
            }
            return post(teamId, comment.mergeId, call.user);
        });
        server.route("api/team/sign/commentDelete", call -> {
            String teamId = team(call);
            String owner = owner(teamId, call.param("mergeId"));
            Comment comment = comment(call.param("mergeId"), call.param("commentId"));
            if (!comment.userId.equals(call.user.id) && !owner.equals(call.user.id)) {
                throw new Failure("only the writer or the post's owner can delete a comment");
            }
            comments.remove(comment);
            return post(teamId, comment.mergeId, call.user);
        });
        Handler userInfo = server.route("api/user/info", null);
        server.route("api/user/info", call -> call.params.containsKey("teamId") ? records(call, call.param("userId")) : userInfo.handle(call));
        server.route("api/team/member/myRecords", call -> records(call, call.user.id));
        server.route("api/team/news/unread", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (News item : newsOf(team(call), call.user)) {
                if (!item.read) {
                    item.read = true;
                    list.add(news(item));
                }
            }
            return list;
        });
        server.route("api/team/news/all", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (News item : BackendServer.page(newsOf(team(call), call.user), call.intParam("pageNum", 1), call.intParam("pageSize", 15))) {
                item.read = true;
                list.add(news(item));
            }
            Map<String, Object> content = new LinkedHashMap<>();
            content.put("list", list);
            return content;
        });
        server.route("api/team/news/clear", call -> {
            news.removeAll(newsOf(team(call), call.user));
            return null;
        });
    }

    /** A member's image as the member's device posts it, in the team's own folder; open forwarding rules pass it on. */
    public Image postImage(String teamId, User user, long imageTime) {
        Image image = new Image();
        image.id = server.newId();
        image.teamId = server.teamEndpoints.team(teamId, user, 0).id;
        image.labelId = teamId;
        image.userId = user.id;
        image.mergeId = server.newId();
        image.url = "";
        image.imageTime = imageTime;
        add(image);
        return image;
    }

    private void add(Image image) {
        images.add(image);
        server.teamAdminEndpoints.forward(image.teamId, server.users.get(image.userId), image.imageTime);
    }

    private Object upload(Call call) {
        Image image = new Image();
        image.id = server.newId();
        image.teamId = team(call);
        call.params.putIfAbsent("labelId", image.teamId);
        image.labelId = label(call).id;
        image.userId = call.user.id;
        image.mergeId = call.params.containsKey("mergeId") ? call.param("mergeId") : server.newId();
        image.url = call.param("url");
        image.width = call.params.get("width");
        image.high = call.params.get("high");
        image.position = call.params.get("position");
        image.imageData = call.params.get("imageData");
        String time = call.params.get("imageTime");
        image.imageTime = time == null || time.isEmpty() ? System.currentTimeMillis() : Long.parseLong(time);
        add(image);
        return image(image);
    }

    /** The team id of the call, whose user must be a member. */
    private String team(Call call) {
        return server.teamEndpoints.team(call, 0).id;
    }

    /** The team's folders, its own (id = team id) first. */
    List<Label> labelsOf(String teamId) {
        if (labels.stream().noneMatch(label -> label.id.equals(teamId))) {
            Label own = new Label();
            own.id = teamId;
            own.teamId = teamId;
            own.title = "团队相册";
            labels.add(0, own);
        }
        List<Label> list = new ArrayList<>();
        for (Label label : labels) {
            if (label.teamId.equals(teamId)) {
                list.add(label);
            }
        }
        return list;
    }

    private Label label(Call call) {
        String labelId = call.param("labelId");
        return labelsOf(team(call)).stream().filter(label -> label.id.equals(labelId)).findFirst().orElseThrow(() -> new Failure("no such folder"));
    }

    /** The team's images, newest first; labelId and day (yyyy-MM-dd) narrow them when not null. */
    private List<Image> imagesOf(String teamId, String labelId, String day) {
        List<Image> list = new ArrayList<>();
        for (Image image : images) {
            if (image.teamId.equals(teamId) && (labelId == null || image.labelId.equals(labelId)) && (day == null || day.equals(day(image.imageTime)))) {
                list.add(0, image);
            }
        }
        list.sort((a, b) -> Long.compare(b.imageTime, a.imageTime));
        return list;
    }

    static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    private static List<String> days(List<Image> newestFirst) {
        Set<String> days = new LinkedHashSet<>();
        for (Image image : newestFirst) {
            days.add(day(image.imageTime));
        }
        return new ArrayList<>(days);
    }

    private static List<String> mergeIds(List<Image> newestFirst) {
        Set<String> ids = new LinkedHashSet<>();
        for (Image image : newestFirst) {
            ids.add(image.mergeId);
        }
        return new ArrayList<>(ids);
    }

    private Map<String, Object> imagePage(List<Image> all, int pageNum, int pageSize) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Image image : BackendServer.page(all, pageNum, pageSize)) {
            list.add(image(image));
        }
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("list", list);
        content.put("total", all.size());
        return content;
    }

    private Map<String, Object> image(Image image) {
        User user = server.users.get(image.userId);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", image.id);
        item.put("teamId", image.teamId);
        item.put("userId", image.userId);
        item.put("width", image.width);
        item.put("high", image.high);
        item.put("url", image.url);
        item.put("createTime", image.imageTime);
        item.put("nickname", user == null ? "" : user.nickname);
        item.put("portrait", user == null ? "" : user.portrait);
        item.put("position", image.position);
        item.put("imageTime", image.imageTime);
        item.put("imageData", image.imageData);
        return item;
    }

    private List<Image> postImages(String teamId, String mergeId) {
        List<Image> list = new ArrayList<>();
        for (Image image : imagesOf(teamId, null, null)) {
            if (image.mergeId.equals(mergeId)) {
                list.add(image);
            }
        }
        return list;
    }

    private String owner(String teamId, String mergeId) {
        List<Image> list = postImages(teamId, mergeId);
        if (list.isEmpty()) {
            throw new Failure("this post was deleted");
        }
        return list.get(0).userId;
    }

    private Comment comment(String mergeId, String commentId) {
        return comments.stream().filter(c -> c.mergeId.equals(mergeId) && c.id.equals(commentId)).findFirst().orElseThrow(() -> new Failure("no such comment"));
    }

    /** One check-in post as the viewer sees it; null once all its images are deleted. */
    private Map<String, Object> post(String teamId, String mergeId, User viewer) {
        List<Image> list = postImages(teamId, mergeId);
        if (list.isEmpty()) {
            return null;
        }
        User owner = server.users.get(list.get(0).userId);
        Set<String> liked = likes.getOrDefault(mergeId, new LinkedHashSet<>());
        List<Map<String, Object>> likeInfos = new ArrayList<>();
        for (String userId : liked) {
            Map<String, Object> like = new LinkedHashMap<>();
            like.put("userId", userId);
            like.put("nickname", nickname(userId));
            likeInfos.add(like);
        }
        List<Map<String, Object>> commentInfos = new ArrayList<>();
        for (Comment comment : comments) {
            if (comment.mergeId.equals(mergeId)) {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("id", comment.id);
                info.put("userId", comment.userId);
                info.put("nickname", nickname(comment.userId));
                info.put("type", comment.replyUserId == null ? "comment" : "reply");
                info.put("content", comment.content);
                info.put("replyNickname", comment.replyUserId == null ? null : nickname(comment.replyUserId));
                commentInfos.add(info);
            }
        }
        List<Map<String, Object>> imageInfos = new ArrayList<>();
        for (Image image : list) {
            imageInfos.add(image(image));
        }
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("mergeId", mergeId);
        post.put("userId", list.get(0).userId);
        post.put("nickname", owner == null ? "" : owner.nickname);
        post.put("portrait", owner == null ? "" : owner.portrait);
        post.put("isLike", liked.contains(viewer.id) ? 1 : 0);
        post.put("cameraLikeInfos", likeInfos);
        post.put("cameraCommentInfos", commentInfos);
        post.put("cameraTeamImageInfos", imageInfos);
        return post;
    }

    private String nickname(String userId) {
        User user = server.users.get(userId);
        return user == null ? "" : user.nickname;
    }

    /** A member's posts, newest first, a page of them grouped by day. */
    private Object records(Call call, String userId) {
        String teamId = team(call);
        List<String> mine = new ArrayList<>();
        for (String mergeId : mergeIds(imagesOf(teamId, null, null))) {
            if (owner(teamId, mergeId).equals(userId)) {
                mine.add(mergeId);
            }
        }
        Map<String, List<Object>> byDay = new LinkedHashMap<>();
        for (String mergeId : BackendServer.page(mine, call.intParam("pageNum", 1), call.intParam("pageSize", 10))) {
            byDay.computeIfAbsent(day(postImages(teamId, mergeId).get(0).imageTime), k -> new ArrayList<>()).add(post(teamId, mergeId, call.user));
        }
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Map.Entry<String, List<Object>> entry : byDay.entrySet()) {
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("date", entry.getKey());
            group.put("images", entry.getValue());
            groups.add(group);
        }
        return groups;
    }

    private void notify(String teamId, String toUserId, Call call, String type, String content) {
        if (toUserId.equals(call.user.id)) {
            return;
        }
        News item = new News();
        item.teamId = teamId;
        item.toUserId = toUserId;
        item.fromUserId = call.user.id;
        item.type = type;
        item.content = content;
        item.mergeId = call.param("mergeId");
        news.add(item);
    }

    /** The user's news in the team, newest first. */
    private List<News> newsOf(String teamId, User user) {
        List<News> list = new ArrayList<>();
        for (News item : news) {
            if (item.teamId.equals(teamId) && item.toUserId.equals(user.id)) {
                list.add(0, item);
            }
        }
        return list;
    }

    private Map<String, Object> news(News item) {
        User from = server.users.get(item.fromUserId);
        List<Image> list = postImages(item.teamId, item.mergeId);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("type", item.type);
        map.put("content", item.content);
        map.put("createTime", item.createTime);
        map.put("imageUrl", list.isEmpty() ? "" : list.get(0).url);
        map.put("portrait", from == null ? "" : from.portrait);
        map.put("nickname", from == null ? "" : from.nickname);
        map.put("mergeId", item.mergeId);
        return map;
    }
}
