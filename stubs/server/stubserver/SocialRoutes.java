/*
 * Stand-in for the app's server (test scope): the old set's social services: friends (users
 * linked by invitation), videos, their comment boards and replies, rewards paid in duomi and the
 * reward ranking.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

import static stubserver.StubServer.err;
import static stubserver.StubServer.ok;

class SocialRoutes {

    static final int RANKING_SIZE = 10;

    static Reply route(StubServer s, Req r, String api) {
        if (!api.startsWith("Video/") && !api.startsWith("Comment/") && !api.startsWith("Friend/")) return null;
        State st = s.state();
        switch (api) {
            case "Video/current": {
                State.Video v = st.currentVideo();
                Map<String, String> m = new LinkedHashMap<>();
                m.put("id", v.id);
                m.put("video_title", v.video_title);
                return ok(m);
            }
            case "Video/previous":
                return ok(StubServer.page(st.videos.subList(0, st.videos.size() - 1), r));
            case "Comment/list": {
                State.Video v = video(st, r);
                if (v == null) return err(3340, "视频不存在");
                List<Map<String, Object>> list = new ArrayList<>();
                for (State.VideoComment c : st.videoComments) {
                    if (c.rootId != null || !c.videoId.equals(v.id)) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", c.id);
                    m.put("user", c.user);
                    m.put("avatar", c.avatar);
                    m.put("message", c.message);
                    m.put("reward_type", c.reward_type);
                    List<Map<String, String>> replies = replies(st, c);
                    m.put("son_info", replies.isEmpty() ? null : replies);
                    list.add(m);
                }
                Collections.reverse(list);   // newest first
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("list", list);
                return ok(data);
            }
            case "Comment/replies": {
                State.VideoComment c = st.videoComment(r.get("rootId"));
                if (c == null || c.rootId != null) return err(3340, "评论不存在");
                Map<String, String> father = new LinkedHashMap<>();
                father.put("user", c.user);
                father.put("message", c.message);
                father.put("reward_type", c.reward_type);
                Map<String, Object> son = new LinkedHashMap<>();
                son.put("list", replies(st, c));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("father_info", father);
                data.put("son_info", son);
                return ok(data);
            }
            case "Comment/ranking": {
                State.Video v = video(st, r);
                if (v == null) return err(3340, "视频不存在");
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("now", ranking(st, v.id));
                data.put("all", ranking(st, null));
                return ok(data);
            }
        }
        State.User u = r.user;
        if (u == null) return StubServer.notSignedIn();
        switch (api) {
            case "Comment/reply": {
                State.VideoComment root = st.videoComment(r.get("rootId"));
                if (root == null || root.rootId != null) return err(3340, "评论不存在");
                State.VideoComment to = st.videoComment(r.get("replyId"));
                if (to == null || !(to == root || root.id.equals(to.rootId))) to = root;
                if (r.get("message").isEmpty()) return err(3341, "回复内容不能为空");
                st.videoComment(root.videoId, root.id, u.id, name(u), u.avatar, r.get("message"), "", 0, State.now(), to.user);
                s.log("reply from " + u.phone + " to " + root.id + ": " + r.get("message"));
                return ok(null);
            }
            case "Comment/reward": {
                State.Video v = st.video(r.get("videoId"));
                if (v == null) return err(3340, "视频不存在");
                int price = -1;
                for (int i = 0; i < State.REWARD_TYPES.length; i++) {
                    if (State.REWARD_TYPES[i].equals(r.get("rewardType"))) price = State.REWARD_PRICES[i];
                }
                if (price < 0) return err(3342, "打赏类型不存在");
                if (price > u.point) return err(3370, "可用积分不足");
                u.point -= price;
                st.duomi(u, -price, "视频打赏");
                st.videoComment(v.id, null, u.id, name(u), u.avatar, r.get("message"), r.get("rewardType"), price, State.now(), null);
                s.log("reward from " + u.phone + ": " + r.get("rewardType") + " on " + v.id + ", " + u.point + " duomi left");
                return ok(String.valueOf(u.point));
            }
            case "Friend/list":
                return ok(StubServer.page(friends(st, u, r.integer("type", 1)), r));
        }
        return null;
    }

    /** The video asked for by videoId; none given: the current one. */
    private static State.Video video(State st, Req r) {
        return r.get("videoId").isEmpty() ? st.currentVideo() : st.video(r.get("videoId"));
    }

    private static List<Map<String, String>> replies(State st, State.VideoComment root) {
        List<Map<String, String>> list = new ArrayList<>();
        for (State.VideoComment c : st.videoComments) {
            if (!root.id.equals(c.rootId)) continue;
            Map<String, String> m = new LinkedHashMap<>();
            m.put("user", c.user);
            m.put("reply_user", c.replyUser);
            m.put("message", c.message);
            list.add(m);
        }
        return list;
    }

    /** Duomi rewarded per user, dearest first, on one video (videoId) or on all (null). */
    private static List<Map<String, String>> ranking(State st, String videoId) {
        Map<String, State.VideoComment> who = new LinkedHashMap<>();
        final Map<String, Integer> sums = new LinkedHashMap<>();
        for (State.VideoComment c : st.videoComments) {
            if (c.duomi <= 0 || (videoId != null && !videoId.equals(c.videoId))) continue;
            who.put(c.userId, c);
            sums.put(c.userId, (sums.containsKey(c.userId) ? sums.get(c.userId) : 0) + c.duomi);
        }
        List<String> ids = new ArrayList<>(sums.keySet());
        Collections.sort(ids, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return sums.get(b) - sums.get(a);
            }
        });
        List<Map<String, String>> list = new ArrayList<>();
        for (String id : ids.subList(0, Math.min(RANKING_SIZE, ids.size()))) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("avatar", who.get(id).avatar);
            m.put("user", who.get(id).user);
            m.put("user_id", id);
            m.put("sum_duomi_num", String.valueOf(sums.get(id)));
            list.add(m);
        }
        return list;
    }

    /** type 1: those who invited the user or whom the user invited; 2: whom the user invited; 3: the team, three levels down. */
    private static List<Map<String, String>> friends(State st, State.User u, int type) {
        List<State.User> list = new ArrayList<>();
        if (type == 1 && u.inviterId != null && st.user(u.inviterId) != null) list.add(st.user(u.inviterId));
        List<State.User> level = new ArrayList<>();
        level.add(u);
        for (int depth = 0; depth < (type == 3 ? 3 : 1); depth++) {
            List<State.User> next = new ArrayList<>();
            for (State.User o : st.users) {
                for (State.User p : level) if (p.id.equals(o.inviterId)) next.add(o);
            }
            list.addAll(next);
            level = next;
        }
        List<Map<String, String>> friends = new ArrayList<>();
        for (State.User o : list) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("avatar", o.avatar);
            m.put("nickName", o.nick);
            m.put("sex", o.sex);
            friends.add(m);
        }
        return friends;
    }

    private static String name(State.User u) {
        return u.nick == null || u.nick.isEmpty() ? State.mask(u.phone) : u.nick;
    }
}
