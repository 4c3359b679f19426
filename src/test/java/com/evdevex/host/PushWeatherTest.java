/*
 * Checks AppPushUtil against the push server exposed as PUSH, which records each request body, and
 * BaiduWeatherUtil against its configured weather endpoint. Because pushesAfter parses only the
 * bodies received after a given count, each step compares only its own pushes. Alarm pushes
 * resolve a system's users, their huts or hut areas, and their client ids from Redis. A concurrent
 * test checks that simultaneous pushes arrive unchanged, and the weather test covers a known
 * district, an unknown one and a failing URL swapped in through reflection.
 */
package com.evdevex.host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evdevex.coreboot.util.BaiduWeatherUtil;
import com.evdevex.coreboot.util.param.BaiduWeatherResult;
import com.evdevex.coreboot.util.sms.util.AppPushUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.ReflectionTestUtils;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Alarm pushes reach the push server; the current weather of a district.
 */
class PushWeatherTest extends HostTestBase {

    @Autowired
    private AppPushUtil appPushUtil;

    @Autowired
    private BaiduWeatherUtil baiduWeatherUtil;

    /**
     * Skips the first before bodies and parses each later one as a JSON map; bodies from earlier
     * steps and tests stay in the list, so counting from before isolates this step.
     */
    private List<Map<String, Object>> pushesAfter(int before) throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        List<String> received = PUSH.getReceived();
        List<Map<String, Object>> pushes = new ArrayList<>();
        for (String body : received.subList(before, received.size())) {
            pushes.add(mapper.readValue(body, Map.class));
        }
        return pushes;
    }

    @Test
    void alarmIsPushedToTheUsersOfTheHutOrArea() throws Exception {
        clearKeys("key_core_systemid_useidlist_map_all", "key_core_userid_clientlist_map_all",
                "key_core_userid_organ5idlist_map_all", "key_core_userid_hutareaidlist_map_all");
        // System 7 has users 50, 51 and 52; user 52 owns hut 101 but has no clients and user 51
        // owns only hut 102, so the hut-101 alarm yields one push to user 50's two clients.
        redisTemplate.boundHashOps("key_core_systemid_useidlist_map_all").put(7L, List.of(50L, 51L, 52L));
        redisTemplate.boundHashOps("key_core_userid_clientlist_map_all").putAll(
                Map.of(50L, List.of("c1", "c2"), 51L, List.of("c3"), 52L, List.of()));
        redisTemplate.boundHashOps("key_core_userid_organ5idlist_map_all").putAll(
                Map.of(50L, List.of(101L), 51L, List.of(102L), 52L, List.of(101L)));
        redisTemplate.boundHashOps("key_core_userid_hutareaidlist_map_all").putAll(Map.of(50L, List.of(9L), 51L, List.of(9L)));

        int before = PUSH.getReceived().size();
        appPushUtil.doPushAlarm(7L, "http://iecs", 101L, "High temperature", "Hut101 is at 35");
        List<Map<String, Object>> pushes = pushesAfter(before);
        assertEquals(1, pushes.size());
        Map<String, Object> push = pushes.get(0);
        assertEquals(List.of("c1", "c2"), push.get("push_clientid"));
        assertEquals("High temperature", push.get("title"));
        assertEquals("Hut101 is at 35", push.get("content"));
        // The payload repeats title and content and adds the system URL and id, which Jackson
        // reads back as the integer 7.
        assertEquals(Map.of("title", "High temperature", "content", "Hut101 is at 35", "sysUrl", "http://iecs", "sysId", 7),
                push.get("payload"));

        before = PUSH.getReceived().size();
        // Area 9 belongs to users 50 and 51, giving one push per user, in that order.
        appPushUtil.doPushAlarmByHutAreaId(7L, "http://iecs", 9L, "Area alarm", "Area 9");
        assertEquals(List.of(List.of("c1", "c2"), List.of("c3")),
                pushesAfter(before).stream().map(p -> p.get("push_clientid")).collect(Collectors.toList()));

        before = PUSH.getReceived().size();
        // System 11 has no cached user list, so nothing is sent.
        appPushUtil.doPushAlarm(11L, "http://pgfs", 101L, "t", "i");
        assertEquals(0, pushesAfter(before).size());
    }

    @Test
    void pushesSentAtTheSameTimeKeepTheirOwnBodies() throws Exception {
        // Forty bodies sent from eight threads must each arrive once and unaltered; the set
        // comparison ignores arrival order, and the size check catches duplicates or extra pushes
        // that a set would hide.
        int before = PUSH.getReceived().size();
        ExecutorService pool = Executors.newFixedThreadPool(8);
        List<String> sent = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            String body = "{\"content\":\"alarm " + i + "\"}";
            sent.add(body);
            pool.execute(() -> appPushUtil.doPushMessage(body));
        }
        pool.shutdown();
        assertTrue(pool.awaitTermination(30, TimeUnit.SECONDS));
        List<String> received = PUSH.getReceived();
        assertEquals(new HashSet<>(sent), new HashSet<>(received.subList(before, received.size())));
        assertEquals(before + 40, received.size());
    }

    @Test
    void weatherOfADistrict() {
        // District 310100 gives a known reading with each field parsed, uptime compared as
        // formatted text; an unknown district gives null.
        BaiduWeatherResult.WeatherNow now = baiduWeatherUtil.queryWeather(310100L);
        assertEquals("多云", now.getText());
        assertEquals(9F, now.getTemp());
        assertEquals(7, now.getFeels_like());
        assertEquals(68, now.getRh());
        assertEquals("3级", now.getWind_class());
        assertEquals("东北风", now.getWind_dir());
        assertEquals("20261218081000", new SimpleDateFormat("yyyyMMddHHmmss").format(now.getUptime()));
        assertNull(baiduWeatherUtil.queryWeather(999999L));

        // httpUrl is swapped for an address where the request fails, so queryWeather gives null;
        // the finally block restores the URL so later tests still reach the weather endpoint.
        Object url = ReflectionTestUtils.getField(baiduWeatherUtil, "httpUrl");
        try {
            ReflectionTestUtils.setField(baiduWeatherUtil, "httpUrl", "http://127.0.0.1:1/weather/?district_id=");
            assertNull(baiduWeatherUtil.queryWeather(310100L));
        } finally {
            ReflectionTestUtils.setField(baiduWeatherUtil, "httpUrl", url);
        }
    }
}
