/*
 * Carries one user's profile between the server, chat messages and screens: MessageAdapter gets it
 * parsed out of MyMessage JSON, and screens pass it as a Serializable intent extra. Every field is
 * set and read independently, so nothing here keeps pairs such as age and birth, a text and its
 * type, or vip and vipEndTime consistent; callers must set both sides.
 */
package com.dasc.base_self_innovate.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * A user as the server sends it: profile fields, photo album and VIP state.
 */
public class UserVo implements Serializable {
    /**
     * Numeric id of the user; it is stored apart from imId, and nothing here links the two.
     */
    private long userId;
    private String imId;
    private String nick;
    private String face;
    /**
     * Kept as a byte, so any value set must fit in the range -128 to 127.
     */
    private byte sex;
    private int age;
    private long birth;
    private String constellation;
    private int height;
    private int weight;
    private String pro;
    private String city;
    private int proCode;
    private int cityCode;
    private String occupation;
    private String appearance;
    private int appearanceType;
    private String character;
    private int characterType;
    private String motion;
    private int motionType;
    private String hobbys;
    private String labels;
    private String sign;
    /**
     * Serializing a UserVo needs this list to be null or a Serializable implementation such as
     * ArrayList, because the declared type List is not Serializable itself.
     */
    private List<String> photoList;
    private int userMode;
    /**
     * vip and vipEndTime are plain stored values; no method here compares vipEndTime with the
     * clock to decide VIP state.
     */
    private int vip;
    private long vipEndTime;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    /**
     * Passed straight to setText in chat rows and on the other-person profile screen.
     */
    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    /**
     * Read by MessageAdapter and the other-person profile screen and handed directly to Glide as
     * the image source.
     */
    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public byte getSex() {
        return sex;
    }

    public void setSex(byte sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public long getBirth() {
        return birth;
    }

    public void setBirth(long birth) {
        this.birth = birth;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getPro() {
        return pro;
    }

    public void setPro(String pro) {
        this.pro = pro;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getProCode() {
        return proCode;
    }

    public void setProCode(int proCode) {
        this.proCode = proCode;
    }

    public int getCityCode() {
        return cityCode;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getAppearance() {
        return appearance;
    }

    public void setAppearance(String appearance) {
        this.appearance = appearance;
    }

    public int getAppearanceType() {
        return appearanceType;
    }

    public void setAppearanceType(int appearanceType) {
        this.appearanceType = appearanceType;
    }

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public int getCharacterType() {
        return characterType;
    }

    public void setCharacterType(int characterType) {
        this.characterType = characterType;
    }

    public String getMotion() {
        return motion;
    }

    public void setMotion(String motion) {
        this.motion = motion;
    }

    public int getMotionType() {
        return motionType;
    }

    public void setMotionType(int motionType) {
        this.motionType = motionType;
    }

    public String getHobbys() {
        return hobbys;
    }

    public void setHobbys(String hobbys) {
        this.hobbys = hobbys;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    /**
     * May be null; the other-person profile screen replaces null with an empty string before
     * showing it.
     */
    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Returns the stored list itself, so changes made through it change this user; it is null when
     * no album was set.
     */
    public List<String> getPhotoList() {
        return photoList;
    }

    /**
     * Keeps the caller's list instead of copying it, so later changes to that list show up here.
     */
    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
    }

    public int getUserMode() {
        return userMode;
    }

    public void setUserMode(int userMode) {
        this.userMode = userMode;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public long getVipEndTime() {
        return vipEndTime;
    }

    public void setVipEndTime(long vipEndTime) {
        this.vipEndTime = vipEndTime;
    }
}
