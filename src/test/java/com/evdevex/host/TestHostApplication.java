package com.evdevex.host;

import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * The host that the tests start: it has coreboot on its classpath and nothing else of its own.
 */
@SpringBootApplication
public class TestHostApplication {
}
