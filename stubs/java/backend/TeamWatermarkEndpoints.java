// Part of the backend replacement (stand-in for the app's server): team watermarks, the template catalogue and brand pictures.
package backend;

import backend.BackendServer.Failure;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Team watermarks are kept per team id; a template counts the watermarks made from it. The
 * catalogue and the brand pictures are the server's own lists; a brand search matches the title.
 */
public class TeamWatermarkEndpoints {

    public static class Mark {
        public String id;
        public String teamId;
        public String title;
        public String watermarkCode;
        public String createTime;
        public String createName;
        public String content;
        public transient String templateId;
    }

    /** teamId -> its watermarks, oldest first. */
    public final Map<String, List<Mark>> marks = new LinkedHashMap<>();
    private final List<Map<String, Object>> templates = new ArrayList<>();
    private final List<Map<String, String>> brands = new ArrayList<>();

    TeamWatermarkEndpoints(BackendServer server) {
        template("工程", "t1", "工程记录", "[{\"title\":\"工程名称\",\"content\":\"\",\"isShow\":true},{\"title\":\"施工区域\",\"content\":\"\",\"isShow\":true}]");
        template("工程", "t2", "巡检记录", "[{\"title\":\"巡检人\",\"content\":\"\",\"isShow\":true}]");
        template("考勤", "t3", "上班打卡", "[{\"title\":\"备注\",\"content\":\"\",\"isShow\":true}]");
        brand("中国建筑", "cscec");
        brand("中国铁建", "crcc");
        brand("国家电网", "sgcc");
        server.route("api/wm/templates", call -> {
            List<Map<String, Object>> types = new ArrayList<>();
            for (Map<String, Object> template : templates) {
                Map<String, Object> type = types.isEmpty() || !types.get(types.size() - 1).get("typeName").equals(template.get("type")) ? null : types.get(types.size() - 1);
                if (type == null) {
                    type = new LinkedHashMap<>();
                    type.put("typeName", template.get("type"));
                    type.put("cameraWatermarkTemplates", new ArrayList<Map<String, Object>>());
                    types.add(type);
                }
                Map<String, Object> item = new LinkedHashMap<>(template);
                item.remove("type");
                item.put("free1", String.valueOf(uses((String) template.get("id"))));
                ((List<Map<String, Object>>) type.get("cameraWatermarkTemplates")).add(item);
            }
            return types;
        });
        server.route("api/team/wm/list", call -> marks.getOrDefault(call.param("teamId"), new ArrayList<>()));
        server.route("api/team/wm/create", call -> {
            Mark mark = new Mark();
            mark.id = server.newId();
            mark.teamId = call.param("teamId");
            mark.title = call.param("title");
            mark.watermarkCode = call.param("watermarkCode");
            mark.content = call.param("content");
            mark.templateId = call.params.get("templateId");
            mark.createName = call.user.nickname;
            mark.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            marks.computeIfAbsent(mark.teamId, team -> new ArrayList<>()).add(mark);
            return mark.id;
        });
        server.route("api/team/wm/update", call -> {
            Mark mark = find(call.param("markId"));
            mark.title = call.param("title");
            mark.content = call.param("content");
            return null;
        });
        server.route("api/team/wm/delete", call -> {
            Mark mark = find(call.param("markId"));
            marks.get(mark.teamId).remove(mark);
            return null;
        });
        server.open("api/wm/brands", call -> {
            String name = call.params.get("name");
            List<Map<String, String>> found = new ArrayList<>();
            for (Map<String, String> brand : brands) {
                if (name == null || brand.get("title").contains(name)) found.add(brand);
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("list", BackendServer.page(found, call.intParam("pageNum", 1), call.intParam("pageSize", 12)));
            return page;
        });
    }

    private Mark find(String id) {
        for (List<Mark> team : marks.values()) {
            for (Mark mark : team) {
                if (mark.id.equals(id)) return mark;
            }
        }
        throw new Failure("no such watermark");
    }

    private int uses(String templateId) {
        int count = 0;
        for (List<Mark> team : marks.values()) {
            for (Mark mark : team) {
                if (templateId.equals(mark.templateId)) count++;
            }
        }
        return count;
    }

    private void template(String type, String id, String title, String content) {
        Map<String, Object> template = new LinkedHashMap<>();
        template.put("type", type);
        template.put("id", id);
        template.put("title", title);
        template.put("preview", "");
        template.put("content", content);
        templates.add(template);
    }

    private void brand(String title, String key) {
        Map<String, String> brand = new LinkedHashMap<>();
        brand.put("title", title);
        brand.put("logoUrl", "files/brands/" + key + ".png");
        brand.put("logoUrlSecond", "files/brands/" + key + "_2.png");
        brand.put("preview", "files/brands/" + key + "_preview.png");
        brands.add(brand);
    }
}
