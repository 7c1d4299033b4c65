// Part of the backend replacement (stand-in for the app's server): cloud albums, album sync and album photos.
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Failure;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A synced photo goes into every album of the user whose sync is on; an album's photo count and
 * background come from its photos.
 */
public class AlbumEndpoints {

    public static class Album {
        public String id;
        public String userId;
        public String name;
        public int isOpen;
    }

    public static class Photo {
        public String id;
        public String albumId;
        public String url;
        public String width;
        public String high;
        public String position;
        public long createTime;
    }

    public final Map<String, Album> albums = new LinkedHashMap<>();
    public final Map<String, Photo> photos = new LinkedHashMap<>();

    AlbumEndpoints(BackendServer server) {
        server.route("api/album/list", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Album album : albumsOf(call)) {
                List<Photo> inside = photosOf(album.id);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", album.id);
                item.put("name", album.name);
                item.put("background", inside.isEmpty() ? "" : inside.get(inside.size() - 1).url);
                item.put("imageNum", inside.size());
                list.add(item);
            }
            return list;
        });
        server.route("api/album/create", call -> {
            Album album = new Album();
            album.id = server.newId();
            album.userId = call.user.id;
            album.name = call.param("name");
            albums.put(album.id, album);
            return null;
        });
        server.route("api/album/update", call -> {
            album(call).name = call.param("name");
            return null;
        });
        server.route("api/album/delete", call -> {
            Album album = album(call);
            albums.remove(album.id);
            photos.values().removeIf(photo -> photo.albumId.equals(album.id));
            return null;
        });
        server.route("api/album/syncInfo", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Album album : albumsOf(call)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", album.id);
                item.put("name", album.name);
                item.put("isOpen", album.isOpen);
                list.add(item);
            }
            return list;
        });
        server.route("api/album/setSync", call -> {
            album(call).isOpen = "1".equals(call.param("isSync")) || "true".equals(call.param("isSync")) ? 1 : 0;
            return null;
        });
        server.route("api/album/syncPhoto", call -> {
            String url = call.param("image");
            int count = 0;
            for (Album album : albumsOf(call)) {
                if (album.isOpen == 1) {
                    Photo photo = new Photo();
                    photo.id = server.newId();
                    photo.albumId = album.id;
                    photo.url = url;
                    photo.width = call.params.get("width");
                    photo.high = call.params.get("high");
                    photo.position = call.params.get("position");
                    photo.createTime = System.currentTimeMillis();
                    photos.put(photo.id, photo);
                    count++;
                }
            }
            if (count == 0) {
                throw new Failure("no album is syncing");
            }
            return null;
        });
        server.route("api/album/photos", call -> {
            Album album = album(call);
            return BackendServer.page(photosOf(album.id), call.intParam("pageNum", 1), call.intParam("pageSize", 30));
        });
        server.route("api/album/photo/delete", call -> {
            Photo photo = photos.get(call.param("imageId"));
            if (photo == null || !albums.get(photo.albumId).userId.equals(call.user.id)) {
                throw new Failure("no such photo");
            }
            photos.remove(photo.id);
            return null;
        });
        server.onUserRemoved(user -> {
            albums.values().removeIf(album -> album.userId.equals(user.id));
            photos.values().removeIf(photo -> !albums.containsKey(photo.albumId));
        });
    }

    private List<Album> albumsOf(Call call) {
        List<Album> list = new ArrayList<>();
        for (Album album : albums.values()) {
            if (album.userId.equals(call.user.id)) {
                list.add(album);
            }
        }
        return list;
    }

    private List<Photo> photosOf(String albumId) {
        List<Photo> list = new ArrayList<>();
        for (Photo photo : photos.values()) {
            if (photo.albumId.equals(albumId)) {
                list.add(photo);
            }
        }
        return list;
    }

    private Album album(Call call) {
        Album album = albums.get(call.param("albumId"));
        if (album == null || !album.userId.equals(call.user.id)) {
            throw new Failure("no such album");
        }
        return album;
    }
}
