/*
 * The MQTT device message: a code, plus optional token, client, errtimes and section fields, plus
 * an ind block holding input and hold lists with their values.
 */
package com.evdevex.coreboot.mqtt.param;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * mqtt 设备接口入参
 */
@Data
public class MqttResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;
    /**
     * Annotated fields are omitted from JSON when null, while code and ind are always written. The
     * token object tolerates extra keys.
     */
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    @JsonIgnoreProperties(ignoreUnknown = true)
    private MqttParamToken token;
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    @JsonIgnoreProperties(ignoreUnknown = true)
    private Long client;
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    @JsonIgnoreProperties(ignoreUnknown = true)
    private Integer errtimes;
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    @JsonIgnoreProperties(ignoreUnknown = true)
    private Integer section;
    private ResultData ind;

    /**
     * Values here are strings, unlike the Object lists in MqttHoldData and MqttInputData.
     */
    @Data
    public static class ResultData{
        private List<Integer> input;
        private List<String> ival;
        private List<Integer> hold;
        private List<String> hval;
    }
}
