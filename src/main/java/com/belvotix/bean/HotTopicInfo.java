package com.belvotix.bean;

/**
 * Recommended topics reply; nothing reads its content, so it keeps no fields.
 */
public class HotTopicInfo {
}
