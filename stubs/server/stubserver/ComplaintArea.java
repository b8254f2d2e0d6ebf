/* Part of the stand-in server (see StubServer): complaints, kept for the moderators. A complaint names the
 * user complained about (tId), the kind of thing (cpType "1" activity, "4" resource, "6" topic, "9" the user alone, with
 * cpId 0), the thing's id (cpId) and optionally a part of it (cpSecId), with a reason and uploaded image URLs. Areas
 * whose things can be complained about may tell this one how to find them ({@link #accept}); the target user must
 * exist. Other areas reach this one with {@link #of(StubServer)}. */
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.IntPredicate;

public class ComplaintArea {
    private static final List<String> TYPES = Arrays.asList("1", "4", "6", "9");
    private final Store store;
    /** Every complaint received, oldest first. */
    public final List<Complaint> complaints = new CopyOnWriteArrayList<>();
    /** Tests that a thing of a cpType exists, for the areas that gave one. */
    private final Map<String, IntPredicate> targets = new ConcurrentHashMap<>();

    public static class Complaint {
        public int id;
        /** The user who complained. */
        public int uid;
        public int tId;
        public String cpType;
        public int cpId;
        public int cpSecId;
        public String content;
        public List<String> images = new ArrayList<>();
        public String createTime;
    }

    ComplaintArea(StubServer server) {
        store = server.store;
        server.keep(this);
        server.on("POST", "complaint/complaint", this::complaint);
    }

    /** The complaint area of a server (it is registered before the areas that use it). */
    public static ComplaintArea of(StubServer server) {
        return server.area(ComplaintArea.class);
    }

    /** Makes complaints of this cpType name a thing that exists (cpId tested with exists). */
    public void accept(String cpType, IntPredicate exists) {
        targets.put(cpType, exists);
    }

    private Object complaint(Req req) {
        Complaint c = new Complaint();
        c.uid = req.user().id;
        c.content = req.str("content").trim();
        c.cpType = req.str("cpType");
        c.tId = req.num("tId", 0);
        c.cpId = req.num("cpId", 0);
        c.cpSecId = req.num("cpSecId", 0);
        if (c.content.isEmpty()) throw new StubServer.ApiError("请输入投诉理由");
        if (!TYPES.contains(c.cpType)) throw new StubServer.ApiError("投诉类型错误");
        if (!store.users.containsKey(c.tId)) throw new StubServer.ApiError("投诉对象不存在");
        IntPredicate exists = targets.get(c.cpType);
        if (exists != null && !exists.test(c.cpId)) throw new StubServer.ApiError("投诉内容不存在");
        for (String img : req.str("images").split(",")) if (!img.trim().isEmpty()) c.images.add(img.trim());
        c.id = store.nextId();
        c.createTime = Store.now();
        complaints.add(c);
        return null;
    }
}
