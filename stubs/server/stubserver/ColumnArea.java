/* Part of the stand-in server (see StubServer): special columns 大神专栏 and rewards to their authors.
 * Operators publish the owners (authors) and their columns: they come from columns.json beside this file,
 * media from media/; each owner is paid through an app user of its own, made at start (it cannot log in). Comments and
 * likes are CommentArea type 11, collects CollectArea type 11. Rewards with points move points from the giver to the
 * author (Store.addScore, so both points histories show them) and are recorded against the column; a money reward only
 * places an order (v1/pay): no payment completes here (no WeChat), so it is never recorded as a reward. */
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ColumnArea {
    /** The comment, like and collect type of special columns. */
    public static final int TYPE = 11;
    /** The reward module of special columns (moduleId of award/* and v1/pay). */
    public static final int MODULE = 9;
    private final StubServer server;
    /** Owners; ids grow in the operators' order. */
    public final Map<Integer, Owner> owners = new ConcurrentHashMap<>();
    public final Map<Integer, Column> columns = new ConcurrentHashMap<>();
    public final List<Award> awards = new CopyOnWriteArrayList<>();
    public final List<Order> orders = new CopyOnWriteArrayList<>();
    /** The key the stand-in signs its prepay answers with. */
    private final String payKey = UUID.randomUUID().toString();

    public static class Owner {
        public int id;
        /** The app user who receives the rewards. */
        public int uId;
        /** The account of the app user made for the owner. */
        public String account;
        public String name;
        public String logo;
        public String shortDesc;
        public String detailDesc;
        public int awardMoneyState;
        public int awardScoreState;
        public List<Column> columns = new ArrayList<>();
    }

    public static class Column {
        public int id;
        public int ownerId;
        public String title;
        public String subTitle;
        public String frontCover;
        public String createTime;
        public int lookerCount;
        public List<SupplementArea.Item> items = new ArrayList<>();
    }

    /** A reward with points: num points from fromUid to toUid for the column bizId of module moduleId. */
    public static class Award {
        public int moduleId;
        public int bizId;
        public int fromUid;
        public int toUid;
        public double num;
        public String createTime;
    }

    /** A money reward order; payTime is set only by a completed payment, which nothing here can make. */
    public static class Order {
        public int id;
        public String prepayid;
        public int uid;
        public int tuid;
        public int moduleId;
        public int objectId;
        public int configId;
        public String amount;
        public String createTime;
        public String payTime;
    }

    ColumnArea(StubServer server) {
        this.server = server;
        server.keep(this);
        Store store = server.store;
        List<Owner> seeds = StubServer.GSON.fromJson(Seeds.data("columns.json"), new TypeToken<List<Owner>>() {}.getType());
        for (Owner o : seeds) {
            o.id = store.nextId();
            o.uId = author(store, o.account, o.name, Seeds.url(server, o.logo)).id;
            Seeds.keep(server, o.logo);
            for (Column c : o.columns) {
                c.id = store.nextId();
                c.ownerId = o.id;
                Seeds.keep(server, c.frontCover);
                for (SupplementArea.Item i : c.items) Seeds.keep(server, i.url);
                columns.put(c.id, c);
            }
            owners.put(o.id, o);
        }
        CollectArea.of(server).accept(TYPE, columns::containsKey);
        server.on("GET", "specialcolumn/list", this::list);
        server.on("GET", "specialcolumn/owner/list", this::ownerList);
        server.on("GET", "specialcolumn/detail", this::detail);
        server.on("GET", "specialcolumn/items", this::items);
        server.on("GET", "specialcolumn/owner/detail", this::ownerDetail);
        server.on("POST", "award/score", this::awardScore);
        server.on("POST", "award/userlist", this::userList);
        server.on("POST", "award/userMoneylist", this::userMoneyList);
        server.on("POST", "v1/pay", this::pay);
    }

    /** The special-column area of a server. */
    public static ColumnArea of(StubServer server) {
        return server.area(ColumnArea.class);
    }

    /** The app user of an owner (made once; it cannot log in: its password is random). */
    private static Store.User author(Store store, String account, String name, String headImg) {
        synchronized (store) {
            Store.User u = store.userByAccount(account);
            if (u == null) {
                u = store.addUser(account, UUID.randomUUID().toString(), name, "");
                u.headImg = headImg;
            }
            return u;
        }
    }

    private Column column(int id) {
        Column c = columns.get(id);
        if (c == null) throw new StubServer.ApiError("专栏不存在");
        return c;
    }

    /** Newest first; ownerId (when > 0) keeps one owner's columns. */
    private Object list(Req req) {
        int ownerId = req.num("ownerId", 0);
        List<Column> found = new ArrayList<>();
        for (Column c : columns.values()) if (ownerId <= 0 || c.ownerId == ownerId) found.add(c);
        found.sort(Comparator.comparing((Column c) -> c.createTime).thenComparingInt(c -> c.id).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Column c : req.page(found)) out.add(item(c));
        return out;
    }

    /** The column as list items show it, with its owner's name and logo (none once the owner is withdrawn). */
    private Map<String, Object> item(Column c) {
        Owner o = owners.get(c.ownerId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("frontCover", Seeds.url(server, c.frontCover));
        m.put("title", c.title);
        m.put("subTitle", c.subTitle);
        m.put("createTime", c.createTime);
        m.put("lookerCount", c.lookerCount);
        m.put("commentNum", CommentArea.of(server).count(TYPE, c.id));
        m.put("ownerName", o == null ? "" : o.name);
        m.put("logo", o == null ? "" : Seeds.url(server, o.logo));
        return m;
    }

    private Object ownerList(Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Owner> all = new ArrayList<>(owners.values());
        all.sort(Comparator.comparingInt(o -> o.id));
        for (Owner o : req.page(all)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", o.id);
            m.put("name", o.name);
            m.put("logo", Seeds.url(server, o.logo));
            out.add(m);
        }
        return out;
    }

    private Object detail(Req req) {
        Column c = column(req.num("sid", 0));
        synchronized (c) {
            c.lookerCount++;
        }
        Map<String, Object> m = item(c);
        m.put("hasCollect", CollectArea.of(server).has(TYPE, c.id, req.uid));
        m.put("ownerId", c.ownerId);
        return m;
    }

    private Object items(Req req) {
        List<SupplementArea.Item> out = new ArrayList<>();
        for (SupplementArea.Item i : column(req.num("sid", 0)).items) {
            SupplementArea.Item v = new SupplementArea.Item();
            v.type = i.type;
            v.content = i.content;
            v.url = Seeds.url(server, i.url);
            out.add(v);
        }
        return out;
    }

    private Object ownerDetail(Req req) {
        Owner o = owners.get(req.num("id", 0));
        if (o == null) throw new StubServer.ApiError("作者不存在");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("uId", o.uId);
        m.put("name", o.name);
        m.put("logo", Seeds.url(server, o.logo));
        m.put("shortDesc", o.shortDesc);
        m.put("detailDesc", o.detailDesc);
        m.put("awardMoneyState", o.awardMoneyState);
        m.put("awardScoreState", o.awardScoreState);
        return m;
    }

    /** The owner of the column a reward is for, after the checks every reward shares: module, column, receiver. */
    private Owner rewarded(int moduleId, int bizId, int toUid) {
        if (moduleId != MODULE) throw new StubServer.ApiError("不支持的打赏模块");
        Owner o = owners.get(column(bizId).ownerId);
        if (o == null || toUid != o.uId) throw new StubServer.ApiError("打赏对象错误");
        return o;
    }

    private Object awardScore(Req req) {
        int bizId = req.num("bizId", 0);
        Owner o = rewarded(req.num("moduleId", 0), bizId, req.num("toUserId", 0));
        if (o.awardScoreState != 1) throw new StubServer.ApiError("作者未开启积分打赏");
        double num = req.dbl("num");
        if (num <= 0) throw new StubServer.ApiError("打赏积分错误");
        Store store = server.store;
        Store.User giver = req.user(), author = store.users.get(o.uId);
        String title = column(bizId).title;
        synchronized (store) {
            store.addScore(giver, -num, "打赏专栏《" + title + "》");
            store.addScore(author, num, "专栏《" + title + "》获得打赏");
        }
        Award a = new Award();
        a.moduleId = MODULE;
        a.bizId = bizId;
        a.fromUid = giver.id;
        a.toUid = author.id;
        a.num = num;
        a.createTime = Store.now();
        awards.add(a);
        return null;
    }

    /** The distinct users who gave points for the column (to userId when > 0), the latest giver first. */
    private Object userList(Req req) {
        int moduleId = req.num("moduleId", 0), userId = req.num("userId", 0), bizId = req.num("bizId", 0);
        List<Integer> givers = new ArrayList<>();
        for (Award a : awards) {
            if (a.moduleId == moduleId && a.bizId == bizId && (userId <= 0 || a.toUid == userId)) givers.add(a.fromUid);
        }
        return users(givers);
    }

    /** The distinct users whose money rewards for the column were paid, the latest first. */
    private Object userMoneyList(Req req) {
        int moduleId = req.num("moduleId", 0), userId = req.num("userId", 0), bizId = req.num("bizId", 0);
        List<Integer> payers = new ArrayList<>();
        for (Order o : orders) {
            if (o.payTime != null && o.moduleId == moduleId && o.objectId == bizId && (userId <= 0 || o.tuid == userId)) payers.add(o.uid);
        }
        return users(payers);
    }

    /** Users as reward lists show them ({uid, nickName, headImg}), each once, from the end of the list. */
    private List<Map<String, Object>> users(List<Integer> uids) {
        Set<Integer> seen = new LinkedHashSet<>();
        for (int i = uids.size() - 1; i >= 0; i--) seen.add(uids.get(i));
        List<Map<String, Object>> out = new ArrayList<>();
        for (int uid : seen) {
            Store.User u = server.store.users.get(uid);
            if (u == null) continue;
            out.add(Store.brief(u));
        }
        return out;
    }

    /**
     * Places a WeChat order for a money reward: payType 1 (WeChat), bizType 1 (reward), configId the 1-based index into
     * awardMoneySetting. Answers the prepay data the app hands to WeChat; the order stays unpaid.
     */
    private Object pay(Req req) {
        if (req.num("payType", 0) != 1) throw new StubServer.ApiError("不支持的支付方式");
        if (req.num("bizType", 0) != 1) throw new StubServer.ApiError("不支持的支付业务");
        int objectId = req.num("objectId", 0), configId = req.num("configId", 0);
        Owner owner = rewarded(req.num("moduleId", 0), objectId, req.num("tuid", 0));
        if (owner.awardMoneyState != 1) throw new StubServer.ApiError("作者未开启金额打赏");
        String[] amounts = String.valueOf(req.user().configInfo.get("awardMoneySetting")).split(",");
        if (configId < 1 || configId > amounts.length) throw new StubServer.ApiError("打赏金额错误");
        Order o = new Order();
        o.id = server.store.nextId();
        o.prepayid = "wx" + UUID.randomUUID().toString().replace("-", "");
        o.uid = req.user().id;
        o.tuid = owner.uId;
        o.moduleId = MODULE;
        o.objectId = objectId;
        o.configId = configId;
        o.amount = amounts[configId - 1].trim();
        o.createTime = Store.now();
        orders.add(o);
        Map<String, String> prepay = new LinkedHashMap<>();
        prepay.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        prepay.put("package", "Sign=WXPay");
        prepay.put("partnerid", "d5meta-standin");
        prepay.put("prepayid", o.prepayid);
        prepay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> e : prepay.entrySet()) signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("prepayid", o.prepayid);
        out.put("partnerid", prepay.get("partnerid"));
        out.put("noncestr", prepay.get("noncestr"));
        out.put("timestamp", prepay.get("timestamp"));
        out.put("remark", prepay.get("package"));
        out.put("sign", md5(signed.append("key=").append(payKey).toString()));
        return out;
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
