/*
 * Turns device register readings into integer-keyed maps and reads typed values back out of them.
 * Readings arrive either as parallel lists of register addresses and string values, or as
 * comma-separated strings. The list-based builders subtract the configured register offset from
 * each address, while the string-based builders number values on from a start index the caller
 * passes in. The parse methods then look up one key, or join two adjacent 16-bit registers into a
 * 32-bit integer or float through a 4-byte big-endian buffer. The parse methods and the hold and
 * input builders catch and log exceptions and fall back to null, 0 or -0.1 depending on the
 * method, so callers must check the result. Other helpers build bit arrays from a register value
 * and zero-filled placeholder maps or strings.
 */
package com.evdevex.coreboot.register.util;

import com.evdevex.coreboot.mqtt.param.MqttHoldData;
import com.evdevex.coreboot.mqtt.param.MqttResult;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * Spring bean named registerUtil. Besides constants, its only state is the injected offset, which
 * Spring sets, so the list-based builders rely on the instance coming from the container.
 */
@Service("registerUtil")
public class RegisterUtil implements Serializable {
    private static final Logger log = LoggerFactory.getLogger(RegisterUtil.class);

    private static final long serialVersionUID = 1L;

    /**
     * Compared with the reversed binary text of a byte, because Integer.toBinaryString gives
     * exactly "0" for zero; the match lets that byte's loop be skipped.
     */
    private static final String ZERRO_VAL = "0";

    private static final String COMMA = ",";

    // 寄存器地址偏移量，默认11
    // 解析时key需要减去该偏移量，使索引从0开始
    @Value("${evdevex.register.offset:11}")
    private Integer registOffset;

    /**
     * Exposes the offset so callers can convert between device addresses and the zero-based keys
     * the hold and input maps use.
     */
    public Integer getRegistOffSet() {
        return registOffset;
    }

    /**
     * 缓存一份全部是0的数组
     */
    private static final Integer[] ZERRO_16_ARRAY = new Integer[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

    /**
     * 3个0的字符串
     */
    private static final String ZERRO_THREE = "000";

    /**
     * 2个0的字符串
     */
    private static final String ZERRO_TOW = "00";

    /**
     * 1个0的字符串
     */
    private static final String ZERRO_ONE = "0";

    /**
     * 将整数拆分为高8位和低8位，分别转换成二进制并按位倒序存入16位数组：
     * 下标0~7对应高8位的第0~7位，下标8~15对应低8位的第0~7位
     *
     * @param number 待转换的整数
     *            例如:18，二进制为:10010，属于低8位，所以转换后的数组为:[0,0,0,0,0,0,0,0, 0,1,0,0,1,0,0,0]
     */
    public Integer[] buildNumber2Binary16Array(Integer number) {
        // Zero returns the shared cached array, so every zero call gets the same instance and
        // callers must not write into the result.
        if (number != null && number == 0) {
            return ZERRO_16_ARRAY;
        }
        // A fresh array for non-zero input keeps writes away from the shared zero array.
        Integer[] array = new Integer[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

        // The masks keep only bits 8-15 and 0-7 and drop anything above bit 15; for 0x1234 the
        // high part is 0x12 (18) and the low part is 0x34 (52).
        int heightNumber = (number & 0xFF00) >> 8;
        int lowerNumber = number & 0X00FF;

        // 转换成二进制字符串后倒序，使字符串下标0对应第0位
        String heigh8Bit = new StringBuilder(Integer.toBinaryString(heightNumber)).reverse().toString();
        String lowe8Bit = new StringBuilder(Integer.toBinaryString(lowerNumber)).reverse().toString();

        // 高8位数
        if (!heigh8Bit.equals(ZERRO_VAL)) {
            // The reversed text puts bit 0 at index 0, so array[i] becomes bit i of the high byte;
            // the text is at most 8 characters long after masking, and bits above its length stay
            // 0.
            char[] charArray = heigh8Bit.toCharArray();
            for (int i = 0; i < heigh8Bit.length(); i++) {
                // 当前数字减48，转换成数字
                array[i] = charArray[i] - 48;
            }
        }
        // 低8位数
        if (!lowe8Bit.equals(ZERRO_VAL)) {
            int length = lowe8Bit.length();
            char[] charArray = lowe8Bit.toCharArray();
            int index = 0;
            // Only as many slots as the binary text is long are written. For 18, "10010" reversed
            // is "01001", so indexes 8 to 12 get 0,1,0,0,1 and 13 to 15 stay 0.
            for (int i = 8; i < 8 + length; i++) {
                // 当前数字减48，转换成数字
                array[i] = charArray[index] - 48;
                index++;
            }
        }
        return array;
    }

    /**
     * 旧的转换方式：二进制不满8位时，倒序放入数组末尾；
     * 否则除低8位外的高位部分倒序放入数组前部，低8位倒序放入下标8~15
     *
     * @param number 待转换的整数
     */
    @Deprecated
    public Integer[] buildNumber2Binary16Array1(Integer number) {
        // Shares the cached zero array in the same way as the current method.
        if (number != null && number == 0) {
            return ZERRO_16_ARRAY;
        }
        Integer[] array = new Integer[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

        String stringBinary = Integer.toBinaryString(number);
        int length = stringBinary.length();
        // 不满8位
        if (length < 8) {
            String reverseString = new StringBuilder(stringBinary).reverse().toString();
            char[] charArray = reverseString.toCharArray();
            int index = 0;
            // Short values fill the tail of the array, so bit 0 lands at index 16 minus length,
            // not at a fixed slot. For 5, "101" gives array[13]=1, array[14]=0, array[15]=1.
            for (int i = 16 - length; i < 16; i++) {
                // 当前数字减48，转换成数字
                array[i] = charArray[index] - 48;
                index++;
            }
        } else {
            // middelIndex counts the bits above the low 8. For 300 ("100101100"), it is 1:
            // array[0]=1, and the low "00101100" reversed, "00110100", goes into indexes 8 to 15.
            int middelIndex = length - 8;
            String heigh8Bit = new StringBuilder(stringBinary.substring(0, middelIndex)).reverse().toString();
            String lowe8Bit = new StringBuilder(stringBinary.substring(middelIndex)).reverse().toString();

            char[] heigh8CharArray = heigh8Bit.toCharArray();
            char[] lowe8CharArray = lowe8Bit.toCharArray();

            int heigh8Index = 0;
            for (int i = 0; i < middelIndex; i++) {
                // 当前数字减48，转换成数字
                array[i] = heigh8CharArray[heigh8Index] - 48;
                heigh8Index++;
            }

            int lowe8Index = 0;
            for (int i = 8; i < 16; i++) {
                // 当前数字减48，转换成数字
                array[i] = lowe8CharArray[lowe8Index] - 48;
                lowe8Index++;
            }
        }

        return array;
    }

    /**
     * Walks startKey to endKey inclusive and skips keys that are missing or not valid integers, so
     * the list can be shorter than the range and its positions need not match keys. A null map
     * gives an empty list.
     */
    public List<Integer> parseIntList(Map<Integer, String> dataMap, Integer startKey, Integer endKey) {
        List<Integer> valueList = new ArrayList<>();
        if (dataMap != null) {
            for (int key = startKey; key <= endKey; key++) {
                Integer intVal = parseInt(dataMap, key);
                if (intVal != null) {
                    valueList.add(intVal);
                }
            }
        }
        return valueList;
    }

    /**
     * Keys are device address minus registOffset; with the default 11, address 11 becomes key 0.
     * Returns null for null data, a null or empty address list, or any exception. If an address
     * repeats, its later value replaces the earlier one but keeps the first insertion position.
     */
    public Map<Integer, String> buildHoldMap(MqttResult.ResultData resultData) {
        try {
            if (resultData == null) {
                return null;
            }
            // 采用LinkedHashMap，保持key的顺序
            Map<Integer, String> holdMap = new LinkedHashMap<Integer, String>();

            List<Integer> hold = resultData.getHold();
            List<String> hval = resultData.getHval();

            if (hold == null || hold.isEmpty()) {
                return null;
            }
            int i = 0;
            for (Integer key : hold) {
                // Values are matched to addresses by position, so the value list must be at least
                // as long as the address list; otherwise the exception is caught below and the
                // partly built map is discarded.
                String hvalObj = hval.get(i);
                // 注意：这里存在空指针异常
                holdMap.put(key - registOffset, hvalObj);
                i++;
            }
            return holdMap;
        } catch (Exception e) {
            log.error("{}", e);
        }
        return null;
    }

    /**
     * Same mapping as the ResultData variant, but values arrive as objects and are stored as their
     * toString text.
     */
    public Map<Integer, String> buildHoldMap(MqttHoldData mqttHoldData) {
        try {
            if (mqttHoldData != null) {
                // 采用LinkedHashMap，保持key的顺序
                Map<Integer, String> holdMap = new LinkedHashMap<Integer, String>();

                List<Integer> hold = mqttHoldData.getHold();
                List<Object> hval = mqttHoldData.getHval();

                if (hold != null && !hold.isEmpty()) {
                    int i = 0;
                    for (Integer key : hold) {
                        String hvalObj = hval.get(i).toString();
                        // 注意：这里存在空指针异常
                        holdMap.put(key - registOffset, hvalObj);
                        i++;
                    }
                    return holdMap;
                }
            }
        } catch (Exception e) {
            log.error("{}", e);
        }
        return null;
    }

    /**
     * Same offset mapping from raw lists. Both lists must be matched by position, and any failure,
     * including a shorter value list, yields null.
     */
    public Map<Integer, String> buildHoldMap(List<Integer> hold, List<String> hval) {
        try {
            // 采用LinkedHashMap，保持key的顺序
            Map<Integer, String> holdMap = new LinkedHashMap<Integer, String>();

            if (hold == null || hold.isEmpty()) {
                return null;
            }
            int i = 0;
            for (Integer key : hold) {
                String hvalObj = hval.get(i).toString();
                // 注意：这里存在空指针异常
                holdMap.put(key - registOffset, hvalObj);
                i++;
            }
            return holdMap;
        } catch (Exception e) {
            log.error("{}", e);
        }
        return null;
    }

    /**
     * No offset is subtracted here; the i-th comma-separated value gets key beginIndex + i, so
     * "5,7,9" with 100 gives {100:5, 101:7, 102:9}. String.split drops trailing empty pieces, so
     * "1,2," gives two entries.
     */
    public Map<Integer, String> buildHoldMap(String holdInfo, int beginIndex) {
        try {
            if (holdInfo == null || "".equals(holdInfo)) {
                return null;
            }
            // 采用LinkedHashMap，保持key的顺序
            Map<Integer, String> holdMap = new LinkedHashMap<Integer, String>();
            String[] array = holdInfo.split(COMMA);
            for (int i = 0; i < array.length; i++) {
                Integer key = beginIndex + i;
                holdMap.put(key, array[i]);
            }
            return holdMap;
        } catch (Exception e) {
            log.error("{}", e);
        }
        return null;
    }

    /**
     * Delegates to the list form, which returns null when either list is null.
     */
    public Map<Integer, String> buildInputMap(MqttResult.ResultData resultData) {
        try {
            if (resultData == null) {
                return null;
            }

            List<Integer> input = resultData.getInput();
            List<String> ival = resultData.getIval();
            return buildInputMap(input, ival);

        } catch (Exception e) {
            log.error("{}", e);
        }
        return null;
    }

    public Map<Integer, String> buildInputMap(List<Integer> input, List<String> ival) {
        try {
            // Unlike the hold builders, a null value list is rejected up front rather than failing
            // inside the loop.
            if (input == null || ival == null) {
                return null;
            }
            // 采用LinkedHashMap，保持key的顺序
            Map<Integer, String> inputMap = new LinkedHashMap<Integer, String>();

            if (input == null || input.isEmpty()) {
                return null;
            }
            int i = 0;
            for (Integer key : input) {
                String ivalObj = ival.get(i);
                // 注意：这里存在空指针异常
                inputMap.put(key - registOffset, ivalObj);
                i++;
            }
            return inputMap;
        } catch (Exception e) {
            log.error("{}", e);
        }
        return null;
    }

    /**
     * Mirrors the comma-string hold builder: keys run from beginIndex with no offset, and empty or
     * null text gives null.
     */
    public Map<Integer, String> buildInputMap(String inputInfo, int beginIndex) {
        try {
            if (inputInfo == null || "".equals(inputInfo)) {
                return null;
            }
            // 采用LinkedHashMap，保持key的顺序
            Map<Integer, String> inputMap = new LinkedHashMap<Integer, String>();
            String[] array = inputInfo.split(COMMA);
            for (int i = 0; i < array.length; i++) {
                Integer key = beginIndex + i;
                inputMap.put(key, array[i]);
            }
            return inputMap;
        } catch (Exception e) {
            log.error("{}", e);
        }
        return null;
    }

    /**
     * Returns null for a null map or a missing key. Text that is not a decimal long is logged and
     * also gives null.
     */
    public Long parseLong(Map<Integer, String> dataMap, Integer key) {
        try {
            // 逻辑取值
            if (dataMap == null) {
                return null;
            }
            String value = dataMap.get(key);
            if (value == null) {
                return null;
            }
            return Long.parseLong(value);
        } catch (Exception e) {
            log.error("{}", e);
        }
        return null;
    }

    /**
     * Same lookup as parseLong, but values outside the int range or with non-digit text are logged
     * and return null.
     */
    public Integer parseInt(Map<Integer, String> dataMap, Integer key) {
        try {
            // 逻辑取值
            if (dataMap == null) {
                return null;
            }
            String value = dataMap.get(key);
            if (value == null) {
                return null;
            }
            return Integer.parseInt(value);
        } catch (Exception e) {
            log.error("{}", e);
        }
        return null;
    }

    /**
     * 将两个寄存器的值合并为一个32位整数，key1为高16位，key2为低16位
     */
    public Long parseLong(Map<Integer, String> dataMap, Integer key1, Integer key2) {
        // key1 supplies the two high bytes and key2 the two low bytes. A null map, either key
        // missing, or a failure all end in 0L, which looks the same as a genuine zero.
        try {
            if (dataMap != null) {
                String value1 = dataMap.get(key1);
                String value2 = dataMap.get(key2);
                if (value1 != null && value2 != null) {
                    // Both registers "0" return 0 directly, without building the buffer.
                    if (value1.equals("0") && value2.equals("0")) {
                        return 0L;
                    }
                    // 转换为16进制,不足4位，需要在前面补0
                    String hexString1 = toHex4String(value1);
                    String hexString2 = toHex4String(value2);
                    // 共4个字节，32位
                    byte[] bytes = new byte[4];
                    if (hexString1 != null && !"".equals(hexString1)) {
                        // 高8位
                        String hex1 = hexString1.substring(0, 2);
                        // 低8位
                        String hex2 = hexString1.substring(2, 4);
                        // Casting to byte keeps the 8-bit pattern, so 0xff is stored as -1 and
                        // read back as 0xff by the stream.
                        bytes[0] = (byte) Integer.parseInt(hex1, 16);
                        bytes[1] = (byte) Integer.parseInt(hex2, 16);
                    }
                    if (hexString2 != null && !"".equals(hexString2)) {
                        // 高8位
                        String hex1 = hexString2.substring(0, 2);
                        // 低8位
                        String hex2 = hexString2.substring(2, 4);
                        bytes[2] = (byte) Integer.parseInt(hex1, 16);
                        bytes[3] = (byte) Integer.parseInt(hex2, 16);
                    }
                    // DataInputStream.readInt reads the four bytes big-endian as a signed int.
                    // Registers 1 and 2 give bytes 00 01 00 02, which is 65538. A high register of
                    // 0x8000 or more yields a negative result.
                    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
                    DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream);
                    try {
                        // 读取数据
                        return (long) dataInputStream.readInt();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            if (dataInputStream != null) {
                                dataInputStream.close();
                            }
                            if (byteArrayInputStream != null) {
                                byteArrayInputStream.close();
                            }
                        } catch (IOException e) {
                        }
                    }
                }
            }
        } catch (Exception e) {
            log.error("{}", e);
        }
        // Reached when the map is null, a key is missing, or parsing fails.
        return 0L;
    }

    /**
     * Single-register lookup. A null map, a missing key or text that is not a number returns null.
     */
    public Float parseFloat(Map<Integer, String> dataMap, Integer key) {
        try {
            // 逻辑取值
            if (dataMap == null) {
                return null;
            }
            String value = dataMap.get(key);
            if (value == null) {
                return null;
            }
            return Float.parseFloat(value);
        } catch (Exception e) {
            log.error("{}", e);
        }
        return null;
    }

    /**
     * 将两个寄存器的值合并为一个32位浮点数，key1为高16位，key2为低16位，解析失败返回-0.1
     */
    public Float parseFloat(Map<Integer, String> dataMap, Integer key1, Integer key2) {
        // key1 holds the high 16 bits and key2 the low 16 bits of an IEEE 754 float. The -0.1
        // fallback marks a null map, a missing key or a failure.
        try {
            if (dataMap != null) {
                String value1 = dataMap.get(key1);
                String value2 = dataMap.get(key2);
                if (value1 != null && value2 != null) {
                    if (value1.equals("0") && value2.equals("0")) {
                        // Both registers zero return 0 without rounding.
                        return 0F;
                    }
                    // 转换为16进制,不足4位，需要在前面补0
                    String hexString1 = toHex4String(value1);
                    String hexString2 = toHex4String(value2);
                    // 共4个字节，32位
                    byte[] bytes = new byte[4];
                    if (hexString1 != null && !"".equals(hexString1)) {
                        // 高8位
                        String hex1 = hexString1.substring(0, 2);
                        // 低8位
                        String hex2 = hexString1.substring(2, 4);
                        bytes[0] = (byte) Integer.parseInt(hex1, 16);
                        bytes[1] = (byte) Integer.parseInt(hex2, 16);
                    }
                    if (hexString2 != null && !"".equals(hexString2)) {
                        // 高8位
                        String hex1 = hexString2.substring(0, 2);
                        // 低8位
                        String hex2 = hexString2.substring(2, 4);
                        bytes[2] = (byte) Integer.parseInt(hex1, 16);
                        bytes[3] = (byte) Integer.parseInt(hex2, 16);
                    }
                    // readFloat treats the four big-endian bytes as IEEE 754 bits. For 16256
                    // (0x3F80) and 0, the bytes are 3F 80 00 00, which is 1.0, and that value is
                    // then rounded to two decimals.
                    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
                    DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream);
                    try {
                        // 读取数据
                        return buildHalfupFloat(dataInputStream.readFloat());
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            if (dataInputStream != null) {
                                dataInputStream.close();
                            }
                            if (byteArrayInputStream != null) {
                                byteArrayInputStream.close();
                            }
                        } catch (IOException e) {

                        }
                    }
                }
            }
        } catch (Exception e) {
            log.error("{}", e);
        }
        // Reached when the map is null, a key is missing, or parsing fails.
        return -0.1F;
    }

    /**
     * 四舍五入float 数据
     */
    public Float buildHalfupFloat(float floatVal) {
        // 保留两位小数
        int scale = 2;
        // new BigDecimal(float) takes the exact binary value of the float, not its shortest
        // decimal text, so a value that prints with a trailing 5 can still round down.
        BigDecimal bd = new BigDecimal(floatVal);
        // HALF_UP表示四舍五入
        bd = bd.setScale(scale, RoundingMode.HALF_UP);
        // Converting back to float gives the nearest float to the two-decimal value, which may not
        // be exact in binary.
        return bd.floatValue();
    }

    /**
     * Parses decimal text and returns lower-case hex left-padded with zeros to four digits; for
     * example, 10 gives "000a". Hex longer than four digits is returned unchanged.
     */
    private String toHex4String(String value) {
        String hexString = Integer.toHexString(Integer.parseInt(value));
        if (hexString != null) {
            int length = hexString.length();
            if (length == 4) {
                return hexString;
            }
            if (length == 1) {
                return ZERRO_THREE + hexString;
            }
            if (length == 2) {
                return ZERRO_TOW + hexString;
            }
            if (length == 3) {
                return ZERRO_ONE + hexString;
            }
        }
        return hexString;
    }

    /**
     * 从soruceMap中按下标beginIndex起连续取indexCount个非空数据，放入targetLinkedMap
     *
     * @param soruceMap 源map
     * @param beginIndex 起始下标
     * @param indexCount 需要解析的数据个数
     */
    public Map<Integer, String> buildCurrentDataLinkedMap(Map<Integer, String> targetLinkedMap,
            Map<Integer, String> soruceMap, int beginIndex, int indexCount) {
        // Copies indexes beginIndex to beginIndex+indexCount-1 under the same keys and skips
        // missing ones, so the target can gain fewer than indexCount entries. The target is
        // modified in place and also returned, and neither map may be null.
        for (int i = 0; i < indexCount; i++) {
            int index = beginIndex + i;
            String currentVal = soruceMap.get(index);
            if (currentVal != null) {
                targetLinkedMap.put(index, currentVal);
            }
        }
        return targetLinkedMap;
    }

    /**
     * 将soruceMap中的全部数据放入targetMap
     *
     * @param soruceMap 源map
     */
    public Map<Integer, String> buildCurrentDataMap(Map<Integer, String> targetMap, Map<Integer, String> soruceMap) {

        // Existing target keys are overwritten with source values; new keys are added in the order
        // the source iterates them.
        for (Integer key : soruceMap.keySet()) {
            String val = soruceMap.get(key);
            targetMap.put(key, val);
        }
        return targetMap;
    }

    /**
     * Unlike the string-based hold and input builders, nothing is caught and empty text is not
     * rejected: null throws, and "" splits into one empty piece, giving {beginIndex:""}.
     */
    public Map<Integer, String> buildDataLinkedHashMap(String dataInfo, int beginIndex) {
        Map<Integer, String> dataMap = new LinkedHashMap<Integer, String>();
        for (String val : dataInfo.split(COMMA)) {
            dataMap.put(beginIndex, val);
            beginIndex++;
        }
        return dataMap;
    }

    /**
     * Same as the indexed form, with numbering starting at 0.
     */
    public Map<Integer, String> buildDataLinkedHashMap(String dataInfo) {
        Map<Integer, String> dataMap = new LinkedHashMap<Integer, String>();
        int beginIndex = 0;
        for (String val : dataInfo.split(COMMA)) {
            dataMap.put(beginIndex, val);
            beginIndex++;
        }
        return dataMap;
    }

    /**
     * 构造空Map
     */
    public Map<Integer, String> buildEmptyRegisterLinkedMap(int beginIndex, int dataCount) {
        // Puts "0" under each of dataCount consecutive keys; beginIndex 3 with a count of 2 gives
        // {3:"0", 4:"0"}. A count of 0 or less gives an empty map.
        Map<Integer, String> emptyDataMap = new LinkedHashMap<Integer, String>();
        // 0为空值
        for (int i = 0; i < dataCount; i++) {
            emptyDataMap.put(beginIndex, "0");
            beginIndex++;
        }
        return emptyDataMap;
    }

    /**
     * 构造空寄存器数据
     */
    public String buildEmptyRegisterData(int dataCount) {
        // Joins dataCount zeros with commas, so 3 gives "0,0,0", which the comma-string builders
        // turn back into three entries. A count of 0 gives an empty string.
        List<String> emptyDataList = new ArrayList<String>();
        // 0为空值
        for (int i = 0; i < dataCount; i++) {
            emptyDataList.add("0");
        }
        return StringUtils.join(emptyDataList, ",");
    }
}
