/*
 * Message record with a name, an int id, an addTime string, content, an int isRead and an int
 * type, on top of BaseResponse's fields.
 */
package com.evriza.www.entity;

public final class SystemMessage extends BaseResponse{
	
    private String name;

    /**
     * This id is separate from the orderNo inherited from BaseResponse.
     */
    private int id;

    private String addTime;

    private String content;

    /**
     * isRead is an int, not a boolean, so it reads 0 after the no-argument constructor.
     */
    private int isRead;

    private int type;

    public SystemMessage() {
        super();
    }

    /**
     * Sets the six own fields in this parameter order; the inherited fields keep their defaults.
     */
    public SystemMessage(String name, int id, String addTime, String content,
            int isRead, int type) {
        super();
        this.name = name;
        this.id = id;
        this.addTime = addTime;
        this.content = content;
        this.isRead = isRead;
        this.type = type;
    }

    public final String getAddTime() {
        return addTime;
    }

    public final String getContent() {
        return content;
    }

    public final int getId() {
        return id;
    }

    public final int getIsRead() {
        return isRead;
    }

    public final String getName() {
        return name;
    }

    public final int getType() {
        return type;
    }

    public final void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setType(int type) {
        this.type = type;
    }

}
