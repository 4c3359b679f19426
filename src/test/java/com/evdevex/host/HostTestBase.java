package com.evdevex.host;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import standin.PushStandIn;
import standin.WeatherStandIn;

/**
 * Starts the host with coreboot auto-configured against the real MariaDB and Redis, with the push
 * and weather settings pointing at the stand-ins in stubs/.
 */
@SpringBootTest(classes = TestHostApplication.class)
public abstract class HostTestBase {

    protected static final PushStandIn PUSH;

    protected static final WeatherStandIn WEATHER;

    static {
        try {
            PUSH = new PushStandIn(0);
            WEATHER = new WeatherStandIn(0, Path.of("stubs/weather-districts.csv"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @DynamicPropertySource
    static void standIns(DynamicPropertyRegistry registry) {
        registry.add("evdevex.push.url", () -> "http://127.0.0.1:" + PUSH.getPort() + "/push");
        registry.add("evdevex.weather.url",
                () -> "http://127.0.0.1:" + WEATHER.getPort() + "/weather/v1/?data_type=now&ak=test&district_id=");
    }

    @Autowired
    protected JdbcTemplate jdbcTemplate;

    @Resource(name = "redisTemplate")
    protected RedisTemplate<String, Object> redisTemplate;

    protected void clearTables(String... tables) {
        for (String table : tables) {
            jdbcTemplate.update("DELETE FROM HM_CORE." + table);
        }
    }
}
