/*
 * Stand-in for the app's server (test scope): home page data, spreads (splash ad, events,
 * notices, news, reports), share info, rule text, version and internal messages.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

import static stubserver.StubServer.err;
import static stubserver.StubServer.ok;

class ContentRoutes {

    static final double BASE_TURNOVER = 1.5E9;

    static Reply route(StubServer s, Req r, String api) {
        State st = s.state();
        switch (api) {
            case "AppPage/mainPage":
                return ok(home(st, r.user));
            case "PublicityShow/list": {
                List<State.Spread> list = new ArrayList<>();
                for (State.Spread x : st.spreads) if (x.type.equals(r.get("type"))) list.add(x);
                return ok(StubServer.page(list, r));
            }
            case "CommonPage/share":
                return ok(r.user == null ? st.share : st.share(r.user));
            case "AppPage/ruleAnnouncement": {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("rule_announcement", st.ruleAnnouncement);
                return ok(m);
            }
            case "splash":
                for (State.Spread x : st.spreads) if ("PEACOCK".equals(x.type)) return ok(x);
                return ok(null);
            case "Version":
                return ok(StubServer.page(Collections.singletonList(st.version), 1, 1));
        }
        if (api.startsWith("PublicityShow/details/")) {
            for (State.Spread x : st.spreads) {
                if (x.id.equals(api.substring(22))) {
                    Map<String, String> m = new LinkedHashMap<>();
                    m.put("title", x.title);
                    m.put("content", "<h3>" + StubServer.esc(x.title) + "</h3><p>" + StubServer.esc(x.content) + "</p>");
                    return ok(m);
                }
            }
            return err(3340, "内容不存在");
        }
        if (!api.startsWith("InternalMessage/")) return null;
        State.User u = r.user;
        if (u == null) return StubServer.notSignedIn();
        List<String> ids = Arrays.asList(r.get("ids").split(","));
        switch (api) {
            case "InternalMessage/listByUser": {
                List<State.Message> list = new ArrayList<>();
                for (State.Message m : st.messages) {
                    if (u.id.equals(m.userId) && (r.get("type").isEmpty() || r.get("type").equals(m.type))) list.add(m);
                }
                Collections.reverse(list);
                return ok(StubServer.page(list, r));
            }
            case "InternalMessage/read":
                // no ids: "mark all read"
                for (State.Message m : st.messages) {
                    if (u.id.equals(m.userId) && (r.get("ids").isEmpty() || ids.contains(m.id))) m.whetherRead = "READ";
                }
                return ok(null);
            case "InternalMessage/removeByUser": {
                List<State.Message> gone = new ArrayList<>();
                for (State.Message m : st.messages) if (u.id.equals(m.userId) && ids.contains(m.id)) gone.add(m);
                st.messages.removeAll(gone);
                return ok(null);
            }
        }
        return null;
    }

    /** HomeData JSON; a signed-in user also gets the unread count and the novice quota left. */
    private static Map<String, Object> home(State st, State.User u) {
        int unread = 0;
        boolean investor = false;
        double turnover = BASE_TURNOVER;
        for (State.Tender t : st.tenders) {
            turnover += t.amount;
            if (u != null && u.id.equals(t.userId)) investor = true;
        }
        if (u != null) for (State.Message m : st.messages) if (u.id.equals(m.userId) && "UNREAD".equals(m.whetherRead)) unread++;
        State.Project main = null;
        List<State.Project> list = new ArrayList<>();
        for (State.Project p : st.projects) {
            if (!"COLLECTING".equals(p.status) || "TRANSFER".equals(p.type) || "MULTI".equals(p.type)) continue;
            if (list.size() < 3) list.add(p);
            if (main == null && "NOVICE".equals(p.type) != investor) main = p;
        }
        if (main == null && !list.isEmpty()) main = list.get(0);
        Calendar launch = Calendar.getInstance();
        launch.set(2015, Calendar.JUNE, 1);
        long days = (System.currentTimeMillis() - launch.getTimeInMillis()) / 86400000L;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("bannerList", st.banners);
        m.put("messageNum", unread);
        m.put("project", main);
        m.put("projectList", list);
        m.put("runningYears", (int) (days / 365));
        m.put("runningDays", (int) (days % 365));
        m.put("appFloat", st.appFloat);
        m.put("total", turnover);
        m.put("lostNoviceAmount", u == null ? State.NOVICE_LIMIT : State.round2(State.NOVICE_LIMIT - u.springProjectAmount));
        return m;
    }
}
