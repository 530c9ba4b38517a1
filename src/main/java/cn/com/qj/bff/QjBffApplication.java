/*
 * Starts the Spring Boot application. Passing this class to SpringApplication.run makes component
 * scanning begin from this package.
 */
package cn.com.qj.bff;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * BFF 启动类
 */
@SpringBootApplication
public class QjBffApplication {

	public static void main(String[] args) {
		SpringApplication.run(QjBffApplication.class, args);
	}
}
