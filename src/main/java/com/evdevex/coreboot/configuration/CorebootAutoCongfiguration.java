package com.evdevex.coreboot.configuration;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

/**
 * 自动注入配置类
 */

@Configuration( proxyBeanMethods = false  )
@Import(SystemData4ApplicationConfiguration.class)
@ComponentScan("com.evdevex.coreboot")
public class CorebootAutoCongfiguration {
}
