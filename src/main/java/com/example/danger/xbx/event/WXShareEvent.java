package com.example.danger.xbx.event;

/**
 * 微信分享成功
 */
public class WXShareEvent {
}
