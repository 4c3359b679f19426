/*
 * Checks the MQTT helpers and register decoding: topic checks and the gate-code#topic key, data
 * dates kept in Redis and drained when read, device JSON bound to the message classes, and the
 * register utility. That utility turns register addresses and values into maps keyed by address
 * minus 11, then parses ints, longs, floats and bit arrays from those maps. Only the data-date
 * test touches Redis; the others work on values alone.
 */
package com.evdevex.host;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evdevex.coreboot.mqtt.param.MqttHoldData;
import com.evdevex.coreboot.mqtt.param.MqttInputData;
import com.evdevex.coreboot.mqtt.param.MqttResult;
import com.evdevex.coreboot.mqtt.util.AppMqttConfig;
import com.evdevex.coreboot.mqtt.util.MqttUtil;
import com.evdevex.coreboot.register.util.RegisterUtil;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.loong4.util.JSONUtil;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * MQTT topics, data dates and device JSON; register decoding with the default offset 11.
 */
class MqttRegisterTest extends HostTestBase {

    @Autowired
    private MqttUtil mqttUtil;

    @Autowired
    private RegisterUtil registerUtil;

    @Test
    void topicsAndDataDates() {
        // A disconnected topic must not count as connected, even though its text also ends in
        // connected.
        assertTrue(mqttUtil.checkEmqxConnected("$SYS/brokers/emqx@127.0.0.1/clients/G01/connected"));
        assertFalse(mqttUtil.checkEmqxConnected("$SYS/brokers/emqx@127.0.0.1/clients/G01/disconnected"));
        assertTrue(mqttUtil.checkEmqxDisConnected("$SYS/brokers/emqx@127.0.0.1/clients/G01/disconnected"));
        assertTrue(mqttUtil.checkSuffixTaot("taot8500"));
        // The suffix after taot must be digits only, and it must not be empty.
        assertFalse(mqttUtil.checkSuffixTaot("taot85a"));
        assertFalse(mqttUtil.checkSuffixTaot("taot"));
        String gateTopic = mqttUtil.buildGateCodeTopic("G01", "taot8500");
        assertEquals("G01#taot8500", gateTopic);

        clearKeys("key_core_gatecodetopic_datadate_input_map_all", "key_core_gatecodetopic_datadate_hold_map_all");
        Date start = new Date();
        // Stores the current time under the input-data key; the hold write below goes to a
        // separate hash.
        mqttUtil.putInputGateDataDate2Redis(gateTopic);
        mqttUtil.putHoldGateDataDate2Redis("G02#taot8503");
        Map<String, Date> input = mqttUtil.buildGateCodeTopicDateMap4Input();
        assertEquals(List.of(gateTopic), List.copyOf(input.keySet()));
        assertFalse(input.get(gateTopic).before(start));
        // A second build is empty, so building the map also removes the entries it returned.
        assertTrue(mqttUtil.buildGateCodeTopicDateMap4Input().isEmpty());
        assertEquals(List.of("G02#taot8503"), List.copyOf(mqttUtil.buildGateCodeTopicDateMap4Hold().keySet()));
        assertTrue(mqttUtil.buildGateCodeTopicDateMap4Hold().isEmpty());

        // Every input topic that has an output topic also has a system, and the reverse holds as
        // well.
        assertEquals(AppMqttConfig.IN_OUT_TOPIC_MAP.keySet(), AppMqttConfig.IN_TOPIC_SYSTEM_MAP.keySet());
        assertEquals("taot0503", AppMqttConfig.IN_OUT_TOPIC_MAP.get("taot8503"));
        assertEquals("/alarm8600/", AppMqttConfig.systemIdAlarmSuffixMap.get(7L));
    }

    @Test
    void deviceJsonDecodesThroughRegisterMaps() {
        // The unknown extra field is ignored, and ival mixes a number with a string.
        MqttResult result = JSONUtil.json2Object("{\"code\":\"1001\",\"token\":{\"k\":\"G01\",\"d\":1,\"t\":23214155},"
                + "\"ind\":{\"input\":[11,12],\"ival\":[210,\"-5\"],\"hold\":[13,14],\"hval\":[1,2]},\"extra\":1}",
                MqttResult.class);
        assertEquals("1001", result.getCode());
        assertEquals("G01", result.getToken().getK());
        assertEquals(23214155L, result.getToken().getT());
        // Input registers 11 and 12 minus the offset 11 give keys 0 and 1; the number 210 comes
        // back as the text 210.
        assertEquals(Map.of(0, "210", 1, "-5"), registerUtil.buildInputMap(result.getInd()));
        Map<Integer, String> holdMap = registerUtil.buildHoldMap(result.getInd());
        // Hold registers 13 and 14 become keys 2 and 3.
        assertEquals(Map.of(2, "1", 3, "2"), holdMap);
        // The high word comes first: 1 × 65536 + 2 = 65538.
        assertEquals(65538L, registerUtil.parseLong(holdMap, 2, 3));

        MqttHoldData holdData = JSONUtil.json2Object("{\"hold\":[11,12],\"hval\":[16256,0]}", MqttHoldData.class);
        // 16256 is 0x3F80, so the pair forms 0x3F800000, the IEEE 754 bit pattern of 1.0.
        assertEquals(1.0F, registerUtil.parseFloat(registerUtil.buildHoldMap(holdData), 0, 1));
        MqttInputData inputData = JSONUtil.json2Object("{\"input\":[15],\"ival\":[89]}", MqttInputData.class);
        assertEquals(List.of(15), inputData.getInput());
        assertEquals(List.of(89), inputData.getIval());
    }

    @Test
    void holdAndInputMaps() {
        assertEquals(Map.of(0, "5", 1, "6"), registerUtil.buildHoldMap(List.of(11, 12), List.of("5", "6")));
        // Lists of different lengths, an empty pair or a null input give null rather than a
        // partial map.
        assertNull(registerUtil.buildHoldMap(List.of(11, 12), List.of("5")));
        assertNull(registerUtil.buildHoldMap(List.of(), List.of()));
        assertNull(registerUtil.buildHoldMap((MqttResult.ResultData) null));
        MqttHoldData shortHold = new MqttHoldData();
        shortHold.setHold(List.of(11, 12));
        shortHold.setHval(List.of(1));
        // The same length rule holds for MqttHoldData.
        assertNull(registerUtil.buildHoldMap(shortHold));
        // Input register 15 minus 11 gives key 4.
        assertEquals(Map.of(4, "7"), registerUtil.buildInputMap(List.of(15), List.of("7")));
        assertNull(registerUtil.buildInputMap(List.of(15, 16), List.of("7")));
        assertNull(registerUtil.buildInputMap(List.of(15), null));

        // Text values are split on commas and numbered from the given start, keeping their order.
        Map<Integer, String> fromText = registerUtil.buildHoldMap("5,6,7", 3);
        assertEquals(Map.of(3, "5", 4, "6", 5, "7"), fromText);
        assertEquals(List.of(3, 4, 5), List.copyOf(fromText.keySet()));
        // Trailing empty fields produce no entries.
        assertEquals(Map.of(0, "1", 1, "2"), registerUtil.buildInputMap("1,2,,", 0));
        // Empty or null text gives null.
        assertNull(registerUtil.buildHoldMap("", 0));
        assertNull(registerUtil.buildInputMap(null, 0));
    }

    @Test
    void valueParsers() {
        Map<Integer, String> dataMap = new HashMap<>(Map.of(0, "42", 1, "x", 2, "2.5", 3, "1", 4, "2", 5, "65535"));
        assertEquals(42, registerUtil.parseInt(dataMap, 0));
        // Text that is not an integer, a missing key and a null map all give null.
        assertNull(registerUtil.parseInt(dataMap, 1));
        assertNull(registerUtil.parseInt(dataMap, 9));
        assertNull(registerUtil.parseInt(null, 0));
        assertEquals(42L, registerUtil.parseLong(dataMap, 0));
        assertNull(registerUtil.parseLong(dataMap, 1));
        assertEquals(2.5F, registerUtil.parseFloat(dataMap, 2));
        assertNull(registerUtil.parseFloat(dataMap, 1));
        // Keys 0 to 4 are read, and the two values that do not parse as int, x and 2.5, are left
        // out of the list.
        assertEquals(List.of(42, 1, 2), registerUtil.parseIntList(dataMap, 0, 4));

        assertEquals(65538L, registerUtil.parseLong(dataMap, 3, 4));
        // 65535 in both words makes 0xFFFFFFFF, which read as a signed 32-bit value is -1.
        assertEquals(-1L, registerUtil.parseLong(dataMap, 5, 5));
        // A missing low word gives 0 rather than null; two zero words also give 0.
        assertEquals(0L, registerUtil.parseLong(dataMap, 3, 9));
        assertEquals(0L, registerUtil.parseLong(Map.of(0, "0", 1, "0"), 0, 1));
        // For a float pair, an unparseable or missing word gives -0.1.
        assertEquals(-0.1F, registerUtil.parseFloat(dataMap, 1, 3));
        assertEquals(-0.1F, registerUtil.parseFloat(dataMap, 3, 9));
        assertEquals(0F, registerUtil.parseFloat(Map.of(0, "0", 1, "0"), 0, 1));
        assertEquals(3.14F, registerUtil.parseFloat(Map.of(0, "16457", 1, "4059"), 0, 1));
        // Rounded to two decimals, half up: 1.234 becomes 1.23 and 1.235 becomes 1.24.
        assertEquals(1.23F, registerUtil.buildHalfupFloat(1.234F));
        assertEquals(1.24F, registerUtil.buildHalfupFloat(1.235F));
    }

    @Test
    void bitArraysAndDataMaps() {
        Integer[] expected = new Integer[16];
        Arrays.fill(expected, 0);
        expected[9] = 1;
        expected[12] = 1;
        // 18 is 0b10010; the low byte fills indices 8 to 15 starting from bit 0, so bits 1 and 4
        // set indices 9 and 12.
        assertArrayEquals(expected, registerUtil.buildNumber2Binary16Array(18));
        Integer[] highAndLow = registerUtil.buildNumber2Binary16Array(0x0301);
        // For 0x0301, the high byte 0x03 sets indices 0 and 1, and bit 0 of the low byte sets
        // index 8.
        assertEquals(List.of(1, 1, 0, 1), List.of(highAndLow[0], highAndLow[1], highAndLow[2], highAndLow[8]));
        assertEquals(0, registerUtil.buildNumber2Binary16Array(0)[5]);
        Integer[] old = registerUtil.buildNumber2Binary16Array1(18);
        assertEquals(List.of(1, 0, 1), List.of(old[12], old[13], old[15]));
        // The older conversion places the high and low bytes of 0x0301 the same way.
        Integer[] oldHigh = registerUtil.buildNumber2Binary16Array1(0x0301);
        assertEquals(List.of(1, 1, 0, 1), List.of(oldHigh[0], oldHigh[1], oldHigh[2], oldHigh[8]));

        Map<Integer, String> target = new LinkedHashMap<>(Map.of(0, "a"));
        // Only source keys in the window starting at 1 are copied: key 2 goes in and key 5 does
        // not.
        assertEquals(Map.of(0, "a", 2, "c"), registerUtil.buildCurrentDataLinkedMap(target, Map.of(2, "c", 5, "f"), 1, 3));
        // target still holds key 2 from the previous call, which shows that call changed it in
        // place; here key 0 is overwritten.
        assertEquals(Map.of(0, "z", 2, "c"), registerUtil.buildCurrentDataMap(target, Map.of(0, "z")));
        assertEquals(Map.of(4, "x", 5, "y"), registerUtil.buildDataLinkedHashMap("x,y", 4));
        assertEquals(Map.of(0, "x", 1, "y"), registerUtil.buildDataLinkedHashMap("x,y"));
        // Three zero registers starting at key 2; a count of 0 gives an empty map.
        assertEquals(Map.of(2, "0", 3, "0", 4, "0"), registerUtil.buildEmptyRegisterLinkedMap(2, 3));
        assertTrue(registerUtil.buildEmptyRegisterLinkedMap(2, 0).isEmpty());
        assertEquals("0,0,0", registerUtil.buildEmptyRegisterData(3));
        // The offset that is subtracted from every register address.
        assertEquals(11, registerUtil.getRegistOffSet());
    }
}
