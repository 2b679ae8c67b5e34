/*
 * Creates implementations by reflection. The static block loads bean.properties from the classpath
 * once. createBean then looks up the requested interface's simple name, such as BigPagerEngine,
 * instantiates the mapped class, and returns null after printing the error if that fails.
 */
package com.belvotix.service;

import java.io.IOException;
import java.util.Properties;

public class BeanFactory {

	private static Properties properties;
	
	static{
		properties = new Properties();
		try {
			properties.load(BeanFactory.class.getClassLoader().getResourceAsStream("bean.properties"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 反射获取一个对象
	 */
	public static <T> T createBean(Class<T> clazz){
		T bean = null;
		String className = clazz.getSimpleName();
		String classPath = properties.getProperty(className);
		try {
			bean = (T) Class.forName(classPath).newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return bean;
	}
}
