/* Part of the stand-in server (see StubServer): 组局 activities: lists by category (the categories are
 * dict.json's activity_category), publishing, detail with the viewer's hasSign and the counts, sign-up and cancel,
 * the sign-up list, and photos added by the signed-up users and the organiser. Comments on an activity are CommentArea
 * type 1 on the activity id (their likes type 1 on the comment id); complaints about one are ComplaintArea cpType "1". */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityArea {
    /** The comment and like type of activities. */
    public static final int TYPE = 1;
    /** State of an activity still taking sign-ups. */
    public static final int SIGNING = 1;
    private final StubServer server;
    private final Store store;
    /** The category values from dict.json's activity_category. */
    private final Set<String> categories = new LinkedHashSet<>();
    public final Map<Integer, Activity> activities = new ConcurrentHashMap<>();

    public static class Activity {
        public int id;
        public int uid;
        public String aType;
        public String scenes;
        public String consumeType;
        public String title;
        public String description;
        public String startTime;
        public String endAddr;
        public String createTime;
        /** 1 报名中, 2 进行中, 4 活动取消, else 活动结束. */
        public int state = SIGNING;
        /** The users signed up, in the order they signed. */
        public final Set<Integer> signs = Collections.synchronizedSet(new LinkedHashSet<>());
        public final List<Photo> photos = new CopyOnWriteArrayList<>();
    }

    public static class Photo {
        public int id;
        public int uid;
        public String image;
        public String createTime;
    }

    ActivityArea(StubServer server) {
        this.server = server;
        store = server.store;
        server.keep(this);
        JsonElement dict = JsonParser.parseReader(Seeds.data("dict.json")).getAsJsonObject().get("activity_category");
        for (JsonElement e : dict.getAsJsonArray()) categories.add(e.getAsJsonObject().get("value").getAsString());
        ComplaintArea.of(server).accept("1", activities::containsKey);
        server.on("GET", "activity/activityList", this::list);
        server.on("POST", "activity", this::publish);
        server.on("GET", "activity/detail", this::detail);
        server.on("GET", "activity/signList", this::signList);
        server.on("POST", "activity/sign", this::sign);
        server.on("GET", "activity/imageList", this::imageList);
        server.on("POST", "activity/addImage", this::addImage);
    }

    /** The activity area of a server. */
    public static ActivityArea of(StubServer server) {
        return server.area(ActivityArea.class);
    }

    private Activity activity(int id) {
        Activity a = activities.get(id);
        if (a == null) throw new StubServer.ApiError("活动不存在");
        return a;
    }

    /** Newest first; activityType filters by category. */
    private Object list(Req req) {
        String type = req.str("activityType");
        List<Activity> found = new ArrayList<>();
        for (Activity a : activities.values()) if (type.isEmpty() || type.equals(a.aType)) found.add(a);
        found.sort((x, y) -> y.id - x.id);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Activity a : req.page(found)) {
            Map<String, Object> m = view(a);
            m.put("signList", signers(a));
            out.add(m);
        }
        return out;
    }

    /** The activity with its organiser and sign-up count. */
    private Map<String, Object> view(Activity a) {
        Store.User owner = store.users.get(a.uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("uId", a.uid);
        m.put("aType", a.aType);
        m.put("scenes", a.scenes);
        m.put("title", a.title);
        m.put("description", a.description);
        m.put("state", a.state);
        m.put("consumeType", a.consumeType);
        m.put("startTime", a.startTime);
        m.put("endAddr", a.endAddr);
        m.put("createTime", a.createTime);
        m.put("nickName", owner == null ? "" : owner.nickName);
        m.put("headImg", owner == null ? "" : owner.headImg);
        m.put("signCount", a.signs.size());
        return m;
    }

    private List<Map<String, Object>> signers(Activity a) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Integer> uids;
        synchronized (a.signs) {
            uids = new ArrayList<>(a.signs);
        }
        for (int uid : uids) {
            Store.User u = store.users.get(uid);
            if (u == null) continue;
            out.add(Store.brief(u));
        }
        return out;
    }

    private Object publish(Req req) {
        String type = req.str("aType"), consume = req.str("consumeType");
        if (!categories.contains(type)) throw new StubServer.ApiError("请选择活动类型");
        if (consume.isEmpty()) throw new StubServer.ApiError("请选择消费类型");
        if (req.str("title").trim().isEmpty()) throw new StubServer.ApiError("请输入标题");
        if (req.str("description").trim().isEmpty()) throw new StubServer.ApiError("请输入活动描述");
        Activity a = add(req.user().id, type, consume, req.str("title").trim(), req.str("description"));
        if (!req.str("scenes").isEmpty()) a.scenes = req.str("scenes");
        a.startTime = req.str("startTime");
        a.endAddr = req.str("endAddr");
        return null;
    }

    /** Publishes an activity of the user, taking sign-ups. */
    public Activity add(int uid, String aType, String consumeType, String title, String description) {
        Activity a = new Activity();
        a.id = store.nextId();
        a.uid = uid;
        a.aType = aType;
        a.scenes = aType;
        a.consumeType = consumeType;
        a.title = title;
        a.description = description;
        a.startTime = "";
        a.endAddr = "";
        a.createTime = Store.now();
        activities.put(a.id, a);
        return a;
    }

    private Object detail(Req req) {
        Activity a = activity(req.num("aid", 0));
        Map<String, Object> m = view(a);
        m.put("hasSign", req.uid != null && a.signs.contains(req.uid));
        m.put("imageCount", a.photos.size());
        m.put("commentCount", CommentArea.of(server).count(TYPE, a.id));
        return m;
    }

    private Object signList(Req req) {
        return req.page(signers(activity(req.num("aid", 0))));
    }

    /** signType 1 signs the user up, 2 cancels; only while the activity takes sign-ups. */
    private Object sign(Req req) {
        Activity a = activity(req.num("aid", 0));
        int uid = req.user().id, signType = req.num("signType", 0);
        synchronized (a.signs) {
            if (a.state != SIGNING) throw new StubServer.ApiError("活动不在报名中");
            if (signType == 1) {
                if (!a.signs.add(uid)) throw new StubServer.ApiError("已报名");
            } else if (signType == 2) {
                if (!a.signs.remove(uid)) throw new StubServer.ApiError("未报名");
            } else {
                throw new StubServer.ApiError("操作类型错误");
            }
        }
        return null;
    }

    private Object imageList(Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Photo p : activity(req.num("aid", 0)).photos) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", p.id);
            m.put("uid", p.uid);
            m.put("image", p.image);
            m.put("createTime", p.createTime);
            out.add(m);
        }
        return req.page(out);
    }

    /** images: comma-joined URLs; only the organiser and the signed-up users may add them. */
    private Object addImage(Req req) {
        Activity a = activity(req.num("aid", 0));
        int uid = req.user().id;
        if (a.uid != uid && !a.signs.contains(uid)) throw new StubServer.ApiError("只有参加活动和发布活动者可发布图片");
        List<String> urls = new ArrayList<>();
        for (String s : req.str("images").split(",")) if (!s.trim().isEmpty()) urls.add(s.trim());
        if (urls.isEmpty()) throw new StubServer.ApiError("请选择要发布的图片");
        addPhotos(a, uid, urls);
        return null;
    }

    /** Adds the user's photos to the activity. */
    public void addPhotos(Activity a, int uid, List<String> urls) {
        for (String url : urls) {
            Photo p = new Photo();
            p.id = store.nextId();
            p.uid = uid;
            p.image = url;
            p.createTime = Store.now();
            a.photos.add(p);
        }
    }
}
