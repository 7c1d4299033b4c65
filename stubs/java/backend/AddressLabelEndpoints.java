// Part of the backend replacement (stand-in for the app's server and CDN): the address-label config and the labels each device chose.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The CDN's addresslabel.json holds the label groups (every group open); an upload keeps the
 * "|"-joined labels per device id.
 */
public class AddressLabelEndpoints {

    /** deviceId -> the labels last uploaded. */
    public final Map<String, String> labels = new LinkedHashMap<>();

    AddressLabelEndpoints(BackendServer server) {
        List<Map<String, Object>> groups = new ArrayList<>();
        groups.add(group("住宅与商务", "写字楼、住宅小区", "商务住宅"));
        groups.add(group("交通与服务区", "车站、服务区、加油站", "交通设施服务", "服务区", "加油站"));
        groups.add(group("公共场所", "学校、医院、景点、政府机构", "科教文化服务", "医疗保健服务", "风景名胜地点", "政府机构及社会团体", "公共设施"));
        groups.add(group("工厂与农林", "工厂、农林牧渔基地", "工厂", "农林牧渔基地"));
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("content", groups);
        server.files.put("cdn.example/cameraconfig/addresslabel.json", server.gson.toJson(config).getBytes(StandardCharsets.UTF_8));
        server.open("api/app/addressLabel", call -> {
            labels.put(call.param("deviceId"), call.param("label"));
            return null;
        });
    }

    private static Map<String, Object> group(String title, String describe, String... content) {
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("title", title);
        group.put("describe", describe);
        group.put("content", Arrays.asList(content));
        group.put("isOpen", true);
        return group;
    }
}
