/*
 * Shared setup for the host tests. It starts an HTTP push server and a weather server once per
 * JVM, points the library's URL properties at their ports, boots the test application against
 * MariaDB and Redis, and gives subclasses the JdbcTemplate and RedisTemplate. It also provides
 * helpers that wipe tables and keys and seed an organization tree. All tests share one database
 * and one Redis, so each clears the tables and keys it reads before seeding them.
 */
package com.evdevex.host;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.loong4.base.pojo.BasePojo;
import org.apache.loong4.sys.user.pojo.BaseUser;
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

    /**
     * Static, so both servers exist before Spring resolves the properties below, and every
     * subclass in the JVM shares them.
     */
    protected static final PushStandIn PUSH;

    protected static final WeatherStandIn WEATHER;

    static {
        try {
            // Port 0 asks for any free port; the chosen port is read back through getPort when the
            // properties are resolved.
            PUSH = new PushStandIn(0);
            WEATHER = new WeatherStandIn(0, Path.of("stubs/weather-districts.csv"));
        } catch (IOException e) {
            // A static initializer cannot throw the checked IOException, so it is rewrapped; the
            // class then fails to load.
            throw new UncheckedIOException(e);
        }
    }

    @DynamicPropertySource
    static void standIns(DynamicPropertyRegistry registry) {
        // The suppliers are called when the context starts, after the static block has bound the
        // ports.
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
            // Table names are concatenated into the SQL, so only constant names from tests belong
            // here; DELETE keeps the schema and the auto-increment counter.
            jdbcTemplate.update("DELETE FROM HM_CORE." + table);
        }
    }

    protected void clearKeys(String... keys) {
        // Deleting a key that does not exist has no effect, so tests can clear keys they never
        // set.
        redisTemplate.delete(List.of(keys));
    }

    protected static List<Long> rowIds(List<? extends BasePojo> list) {
        // Sorted so assertions do not depend on the order in which the query returns rows.
        return list.stream().map(BasePojo::getRowId).sorted().collect(Collectors.toList());
    }

    protected static BaseUser user(Long rowId, Integer userKind, Integer organKind) {
        BaseUser baseUser = new BaseUser();
        baseUser.setRowId(rowId);
        baseUser.setUserKind(userKind);
        baseUser.setOrganKind(organKind);
        return baseUser;
    }

    /**
     * Root 1 (default) with companies 2 and 3 (8 inactive), farms 4 and 5, lines 6 and 7, huts 101
     * and 102 under line 6, 103 and inactive 104 under line 7; the huts' rows in TB_ODS_PIG_HUT
     * (ROW_ID 1001 to 1004), and user 50 holding company 2 with all below it and company 3 alone.
     */
    protected void insertOrganTree() {
        // Clearing first makes repeated calls leave the same rows, with the fixed ROW_IDs that
        // tests compare against.
        clearTables("TB_SYS_ORGANIZE", "TB_ODS_PIG_HUT", "TB_SYS_USER_ORGAN");
        jdbcTemplate.update("INSERT INTO HM_CORE.TB_SYS_ORGANIZE (ROW_ID,PARENT_ID,ORGAN_NAME,ORGAN_KIND,CHILD_LEVEL,"
                + "IS_DEFAULT,HAS_HUT,IS_HUT,ACTIVE_FLAG) VALUES (1,-1,'Root',1,2,1,0,0,1),(2,1,'CompanyA',2,3,0,0,0,1),"
                + "(3,1,'CompanyB',2,3,0,0,0,1),(8,1,'Closed',2,3,0,0,0,0),(4,2,'FarmA',3,4,0,0,0,1),"
                + "(5,3,'FarmB',3,4,0,0,0,1),(6,4,'LineA',4,5,0,1,0,1),(7,5,'LineB',4,5,0,1,0,1),"
                + "(101,6,'H101',5,0,0,0,1,1),(102,6,'H102',5,0,0,0,1,1),(103,7,'H103',5,0,0,0,1,1),"
                + "(104,7,'H104',5,0,0,0,1,0)");
        jdbcTemplate.update("INSERT INTO HM_CORE.TB_ODS_PIG_HUT (ROW_ID,ORGAN_ID1,ORGAN_ID2,ORGAN_ID3,ORGAN_ID4,ORGAN_ID5,"
                + "HUT_TYPE,HUT_CODE,HUT_NAME,EC_GATE_CODE,SP_GATE_CODE,SS_GATE_CODE,PP_GATE_CODE,CV_GATE_CODE,AL_GATE_CODE,"
                + "PP_DEVICE,ACTIVE_FLAG) VALUES (1001,1,2,4,6,101,1,'1','Hut101','EC01','SP01',NULL,'PP01',NULL,NULL,1,1),"
                + "(1002,1,2,4,6,102,4,'2','Hut102','EC01',NULL,'SS01','PP01',NULL,NULL,2,1),"
                + "(1003,1,3,5,7,103,2,'3','Hut103',NULL,'SP02',NULL,NULL,'CV03','AL03',NULL,1),"
                + "(1004,1,3,5,7,104,1,'4','Hut104','EC09',NULL,NULL,NULL,NULL,NULL,NULL,0)");
        // User 50 has one whole-company row and one single-company row; user 51 has only an
        // inactive row.
        jdbcTemplate.update("INSERT INTO HM_CORE.TB_SYS_USER_ORGAN (USER_ID,IS_ALL,ORGAN_ID1,ORGAN_ID2,ACTIVE_FLAG) "
                + "VALUES (50,1,1,2,1),(50,0,1,3,1),(51,1,1,NULL,0)");
    }
}
