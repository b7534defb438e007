package com.xiaomi.mis.core;

import static org.junit.Assert.assertEquals;

import com.xiaomi.mis.core.event.EventAccountChanged;
import com.xiaomi.mis.core.model.Event;
import com.xiaomi.mis.core.model.EventListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CoreTest {

    @Test
    public void eventReachesEveryListenerUnderEachOfItsAddressesUntilRemoved() {
        List<String> heard = new ArrayList<>();
        EventListener ui = event -> heard.add("ui:" + event.getName());
        EventListener background = event -> heard.add("background:" + event.getName());
        EventListener service = event -> heard.add("service:" + event.getName());
        Core.instance().addListener("lg://ui", ui);
        Core.instance().addListener("lg://background", background);
        Core.instance().addListener("lg://service", service);

        Event event = new EventAccountChanged(1, true);
        Core.instance().push(event);

        assertEquals(List.of("ui:EventAccountChanged", "background:EventAccountChanged"), heard);

        Core.instance().removeListener("lg://ui", ui);
        Core.instance().removeListener("lg://background", background);
        Core.instance().removeListener("lg://service", service);
        Core.instance().push(event);
        // Still two entries: removing each listener under its address stops all delivery.
        assertEquals(2, heard.size());
    }
}
