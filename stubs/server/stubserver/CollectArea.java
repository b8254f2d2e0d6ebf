/* Part of the stand-in server (see StubServer): what each user collected, keyed by (type, target id).
 * It answers POST collection for the types whose areas {@link #accept} them (7 supplement, 11 special column) and drives
 * every per-viewer hasCollect. Type codes used by the areas: 4 resource, 6 help topic, 7 supplement, 11 special column.
 * Other areas reach this one with {@link #of(StubServer)}. */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.IntPredicate;

public class CollectArea {
    /** Collects by "type:targetId": user id to the order in which it was collected. */
    private final Map<String, Map<Integer, Integer>> collects = new ConcurrentHashMap<>();
    private final AtomicInteger order = new AtomicInteger();
    /** The types POST collection takes, each with a test that the target exists. */
    private final Map<Integer, IntPredicate> targets = new ConcurrentHashMap<>();

    CollectArea(StubServer server) {
        server.keep(this);
        server.on("POST", "collection", this::collection);
    }

    /** The collect area of a server (it is registered before the areas that use it). */
    public static CollectArea of(StubServer server) {
        return server.area(CollectArea.class);
    }

    /** Lets POST collection take this type; exists tells whether a target id is there to collect. */
    public void accept(int type, IntPredicate exists) {
        targets.put(type, exists);
    }

    private Object collection(Req req) {
        int type = req.num("type", 0), id = req.num("targetId", 0), operate = req.num("operate", 0);
        IntPredicate exists = targets.get(type);
        if (exists == null) throw new StubServer.ApiError("不支持的收藏类型");
        if (!exists.test(id)) throw new StubServer.ApiError("内容不存在");
        if (operate != 1 && operate != 2) throw new StubServer.ApiError("操作类型错误");
        set(type, id, req.user().id, operate == 1);
        return null;
    }

    /** Whether the viewer has collected the target. */
    public boolean has(int type, int id, Integer viewer) {
        Map<Integer, Integer> users = collects.get(type + ":" + id);
        return viewer != null && users != null && users.containsKey(viewer);
    }

    /** Collects (on) or cancels; collecting again keeps the first time. */
    public void set(int type, int id, int uid, boolean on) {
        Map<Integer, Integer> users = collects.computeIfAbsent(type + ":" + id, k -> new ConcurrentHashMap<>());
        if (on) users.computeIfAbsent(uid, k -> order.incrementAndGet());
        else users.remove(uid);
    }

    /** The target ids of the type that the user collected, the latest collected first. */
    public List<Integer> ids(int type, int uid) {
        List<int[]> found = new ArrayList<>();
        String prefix = type + ":";
        for (Map.Entry<String, Map<Integer, Integer>> e : collects.entrySet()) {
            Integer when = e.getKey().startsWith(prefix) ? e.getValue().get(uid) : null;
            if (when != null) found.add(new int[]{Integer.parseInt(e.getKey().substring(prefix.length())), when});
        }
        found.sort((a, b) -> b[1] - a[1]);
        List<Integer> out = new ArrayList<>();
        for (int[] f : found) out.add(f[0]);
        return out;
    }

    /** Forgets every collect of the target (when it is deleted). */
    public void removeAll(int type, int id) {
        collects.remove(type + ":" + id);
    }
}
