/*
 * Inserts three app systems and then starts the test host twice over the same database. On each
 * start it checks what startup published in the servlet context, that the listed coreboot beans
 * exist, and that the sequence table holds five item rows.
 */
package com.evdevex.host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;

import org.junit.jupiter.api.Test;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * A web application with the library on its classpath starts with every coreboot bean.
 */
class StartTest extends HostTestBase {

    private ConfigurableApplicationContext startHost() {
        // server.port=0 lets the embedded server choose a free port, so starting it needs no fixed
        // port.
        return new SpringApplicationBuilder(TestHostApplication.class).properties("server.port=0").run();
    }

    @Test
    void startSetsAppSystemsAndSeedsSequenceOnce() {
        clearTables("TB_SYS_APP_SYSTEM", "TB_SYS_SEQUNCE");
        // System 7 is active with a URL, 9 is active with an empty URL, and 10 has a URL but
        // ACTIVE_FLAG 0. Only 7 is expected to be published, both as appSystem7 and as appUrl7 in
        // idBaseUrlMap.
        jdbcTemplate.update("INSERT INTO HM_CORE.TB_SYS_APP_SYSTEM (ROW_ID,SYSTEM_NAME,BASE_URL,ACTIVE_FLAG) VALUES "
                + "(7,'IECS','http://iecs',1),(9,'WPMS','',1),(10,'SPSF','http://spsf',0)");
        // The sequence table is cleared only once, before the first start. The second pass
        // therefore shows that startup adds no duplicate item rows when they already exist.
        for (int start = 0; start < 2; start++) {
            // try-with-resources closes each context before the next start, so the two hosts never
            // run at the same time.
            try (ConfigurableApplicationContext context = startHost()) {
                ServletContext servletContext = context.getBean(ServletContext.class);
                assertEquals("http://iecs", servletContext.getAttribute("appSystem7"));
                assertNull(servletContext.getAttribute("appSystem9"));
                assertNull(servletContext.getAttribute("appSystem10"));
                assertEquals(Map.of("appUrl7", "http://iecs"), servletContext.getAttribute("idBaseUrlMap"));
                // getBean throws when a name is not registered, so this loop fails the test if any
                // listed bean is absent.
                for (String bean : List.of("coreBootJDBCUtil", "organUtil", "pigHutUtil", "sequnUtil", "registerUtil",
                        "mqttUtil", "appPushUtil", "baiduWeatherUtil", "basePigHutDao", "messageSourceUtil")) {
                    context.getBean(bean);
                }
            }
            List<String> items = jdbcTemplate.queryForList(
                    "SELECT ITEM_NAME FROM HM_CORE.TB_SYS_SEQUNCE ORDER BY ITEM_NAME", String.class);
            assertEquals(List.of("item1", "item2", "item3", "item4", "item5"), items);
        }
    }
}
