package com.sj33333.wisdomtown.leliu.aes;

/**
 * Only its type is used (WxBingActivity's unused field); it does no work.
 */
public class MsgCrypt {
}
