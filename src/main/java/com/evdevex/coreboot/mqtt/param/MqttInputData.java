/*
 * A serializable Lombok bean that carries the input numbers and the ival list as two separate
 * lists.
 */
package com.evdevex.coreboot.mqtt.param;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * mqtt 数据 {"input":[1],"ival":[89]}
 */
@Data
public class MqttInputData implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<Integer> input;
    private List<Object> ival;
}
