/*
 * A serializable Lombok bean that carries the hold numbers and the hval list as two separate
 * lists.
 */
package com.evdevex.coreboot.mqtt.param;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * mqtt 数据 {"hold":[1],"hval":[89]}
 */
@Data
public class MqttHoldData implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<Integer> hold;
    private List<Object> hval;
}
