/*
 * Mutable holder for one address entry: an int id, three text fields and a selection flag, filled
 * either by the five-argument constructor or by setters after the empty one; no method validates
 * or links the values.
 */
package com.evriza.www.entity;

public final class AddressEntry {
    private String address, name, phone;//地址，收货人名字，电话号码
    private int id;//地址id
    /**
     * Boxed Boolean, so it stays null rather than false when nothing sets it; unboxing
     * getIsSelect() into a boolean then throws NullPointerException.
     */
    private Boolean isSelect;//是否被选中


    public AddressEntry() {
    }

    public AddressEntry(final int id, final String name, final String address, final String phone,
                        final Boolean isSelect) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.phone = phone;
        this.isSelect = isSelect;
    }

    public final String getAddress() {
        return address;
    }

    public final int getId() {
        return id;
    }

    public final Boolean getIsSelect() {
        return isSelect;
    }

    public final String getName() {
        return name;
    }

    public final String getPhone() {
        return phone;
    }

    public final void setAddress(final String address) {
        this.address = address;
    }

    public final void setId(final int id) {
        this.id = id;
    }

    public final void setIsSelect(final Boolean isSelect) {
        this.isSelect = isSelect;
    }

    public final void setName(final String name) {
        this.name = name;
    }

    public final void setPhone(final String phone) {
        this.phone = phone;
    }
}
