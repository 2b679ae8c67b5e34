package com.belvotix;

/* 
 * 自动生成的文件。不要修改
 */
public final class R {
	
}
