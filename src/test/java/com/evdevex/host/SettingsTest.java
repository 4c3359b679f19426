/*
 * Starts the host with a register offset of 1 and demo mode on. It reads the app-system names back
 * from CorebootProperties, passes one register address through each RegisterUtil map builder, and
 * calls the three AppPushUtil send methods against seeded cache data to show that none of them
 * reaches the push receiver.
 */
package com.evdevex.host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.evdevex.coreboot.register.util.RegisterUtil;
import com.evdevex.coreboot.util.CorebootProperties;
import com.evdevex.coreboot.util.sms.util.AppPushUtil;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.TestPropertySource;

/**
 * core.boot.appSystemN binds to CorebootProperties; evdevex.register.offset reaches
 * RegisterUtil and evdevex.appsystem.isdemo stops every push.
 */
@TestPropertySource(properties = { "evdevex.register.offset=1", "evdevex.appsystem.isdemo=true" })
class SettingsTest extends HostTestBase {

    @Autowired
    private CorebootProperties corebootProperties;

    @Autowired
    private RegisterUtil registerUtil;

    @Autowired
    private AppPushUtil appPushUtil;

    @Test
    void settingsReachTheLibrary() {
        assertEquals("core", corebootProperties.getAppSystem2());
        assertEquals("iecs", corebootProperties.getAppSystem7());
        // Slots 2 and 7 carry names here, while getAppSystem9 must read null rather than an empty
        // string.
        assertNull(corebootProperties.getAppSystem9());

        // With offset 1, holding register 11 becomes key 10 and input register 1 becomes key 0.
        // Each address is lowered by the offset and paired with the value at the same list
        // position.
        assertEquals(Map.of(10, "5"), registerUtil.buildHoldMap(List.of(11), List.of("5")));
        assertEquals(Map.of(0, "7"), registerUtil.buildInputMap(List.of(1), List.of("7")));
    }

    @Test
    void demoSendsNoPush() {
        // Clearing the four hashes stops entries from other tests from adding targets. The puts
        // then give system 7 user 50, with client c1, organ 101 and hut area 9, so every alarm
        // call below has matching user data.
        clearKeys("key_core_systemid_useidlist_map_all", "key_core_userid_clientlist_map_all",
                "key_core_userid_organ5idlist_map_all", "key_core_userid_hutareaidlist_map_all");
        redisTemplate.boundHashOps("key_core_systemid_useidlist_map_all").put(7L, List.of(50L));
        redisTemplate.boundHashOps("key_core_userid_clientlist_map_all").put(50L, List.of("c1"));
        redisTemplate.boundHashOps("key_core_userid_organ5idlist_map_all").put(50L, List.of(101L));
        redisTemplate.boundHashOps("key_core_userid_hutareaidlist_map_all").put(50L, List.of(9L));

        // The list size is compared before and after the calls rather than expected to be empty,
        // so pushes made by earlier tests do not break this check.
        int before = PUSH.getReceived().size();
        appPushUtil.doPushAlarm(7L, "http://iecs", 101L, "title", "info");
        appPushUtil.doPushAlarmByHutAreaId(7L, "http://iecs", 9L, "title", "info");
        appPushUtil.doPushMessage("{}");
        assertEquals(before, PUSH.getReceived().size());
    }
}
