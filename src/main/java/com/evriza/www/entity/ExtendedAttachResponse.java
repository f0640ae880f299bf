package com.evriza.www.entity;

/****
 * 某些接口要求返回的数据,Attach,Num,Ident
 */
public class ExtendedAttachResponse extends NumberedAttachResponse {

}
