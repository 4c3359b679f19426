package com.evdevex.example;

import com.evdevex.coreboot.sequnce.util.SequnUtil;

import java.util.Collections;

import javax.servlet.ServletContext;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Example host: a Spring Boot web application that gets coreboot only through its
 * auto-configuration. It loads the shipped schema and one app-system row, prints what the library
 * set in the servlet context at start and one parameter-distribution code, then closes.
 */
@SpringBootApplication
public class CorebootExampleApplication {

    public static void main(String[] args) {
        ConfigurableApplicationContext context = new SpringApplicationBuilder(CorebootExampleApplication.class)
                .properties("spring.datasource.url=jdbc:mysql://127.0.0.1:3306/HM_CORE?createDatabaseIfNotExist=true",
                        "spring.datasource.username=root",
                        "spring.redis.host=127.0.0.1",
                        "spring.redis.port=6379",
                        "spring.sql.init.mode=always",
                        "spring.sql.init.schema-locations=classpath:hm_core.sql",
                        "spring.sql.init.data-locations=file:example/example-data.sql",
                        "server.port=0")
                .run(args);
        ServletContext servletContext = context.getBean(ServletContext.class);
        for (String name : Collections.list(servletContext.getAttributeNames())) {
            if (name.startsWith("appSystem") || name.equals("idBaseUrlMap")) {
                System.out.println(name + " = " + servletContext.getAttribute(name));
            }
        }
        System.out.println("EC parameter-distribution code = " + context.getBean(SequnUtil.class).buildEcParamDistCode());
        SpringApplication.exit(context);
    }
}
