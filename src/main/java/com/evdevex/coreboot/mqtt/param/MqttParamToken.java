/*
 * A serializable Lombok bean with three fields that mirror the JSON keys k, d and t one to one.
 */
package com.evdevex.coreboot.mqtt.param;

import lombok.Data;

import java.io.Serializable;

/**
 * mqtt 数据 {"k":"yyyy","d":1,"t":23214155}
 */
@Data
public class MqttParamToken implements Serializable {
    private static final long serialVersionUID = 1L;

    private String k;
    private Long d;
    private Long t;
}
