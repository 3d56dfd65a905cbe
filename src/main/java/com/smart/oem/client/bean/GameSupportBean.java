/*
 * Carries one game entry across Android Parcel boundaries and orders entries by name. The Parcel
 * constructor and writeToParcel must read and write the same five fields in the same order (type,
 * name, icon, grade id, sort), or the fields shift when unmarshalled. CREATOR is what Android uses
 * to call that constructor.
 */
package com.smart.oem.client.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GameSupportBean implements Parcelable, Comparable<GameSupportBean> {
    /**
     * newArray returns an array of nulls of the requested size for the framework to fill.
     */
    public static final Creator<GameSupportBean> CREATOR = new Creator<GameSupportBean>() {
        @Override
        public GameSupportBean createFromParcel(Parcel in) {
            return new GameSupportBean(in);
        }

        @Override
        public GameSupportBean[] newArray(int size) {
            return new GameSupportBean[size];
        }
    };
    private String gameType;// 游戏类型
    private String gameName;// 游戏名称
    private String gameIcon;// 图标
    private long phoneGradeId;// 机型档位id
    private int sort;// 排列下标

    /**
     * This is the only constructor, so an instance can only be built from a Parcel.
     */
    public GameSupportBean(Parcel in) {
        gameType = in.readString();
        gameName = in.readString();
        gameIcon = in.readString();
        phoneGradeId = in.readLong();
        sort = in.readInt();
    }

    /**
     * Orders by String.compareTo on gameName alone and ignores sort. Both names must be non-null,
     * and uppercase sorts before lowercase: "Zed" comes before "apple" because 'Z' is 90 and 'a'
     * is 97.
     */
    @Override
    public int compareTo(GameSupportBean o) {
        return this.gameName.compareTo(o.gameName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameType() {
        return gameType;
    }

    public long getPhoneGradeId() {
        return phoneGradeId;
    }

    public int getSort() {
        return sort;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setPhoneGradeId(long phoneGradeId) {
        this.phoneGradeId = phoneGradeId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public String toString() {
        return "GameSupportBean{"
                + "gameType='" + gameType + '\''
                + ", gameName='" + gameName + '\''
                + ", gameIcon='" + gameIcon + '\''
                + ", phoneGradeId=" + phoneGradeId
                + ", sort=" + sort
                + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gameType);
        dest.writeString(gameName);
        dest.writeString(gameIcon);
        dest.writeLong(phoneGradeId);
        dest.writeInt(sort);
    }
}
