/*
 * Small working replacement for the analytics SDK, which cannot be had here: no server, only the
 * members that demo.TalkingData calls. Each call is recorded as one Logcat line under "TalkingDataGA",
 * with its values and the account that it belongs to.
 */
package com.tendcloud.tenddata;

public class TDGAAccount {
    public enum AccountType { NOT_SET, REGISTERED, GUEST, ANONYMOUS, ALTERNATIVE }

    public enum Gender { FEMALE, MALE }

    static TDGAAccount current;

    private final String accountId;
    private AccountType accountType = AccountType.NOT_SET;
    private String accountName;
    private int level;
    private Gender gender;
    private int age;
    private String gameServer;

    private TDGAAccount(String accountId) {
        this.accountId = accountId;
    }

    // The same id keeps its profile
    public static TDGAAccount setAccount(String accountId) {
        if (current == null || !current.accountId.equals(accountId)) {
            current = new TDGAAccount(accountId);
        }
        TalkingDataGA.record("setAccount", accountId);
        return current;
    }

    public void setAccountType(AccountType type) {
        accountType = type;
        TalkingDataGA.record("setAccountType", type);
    }

    public void setAccountName(String name) {
        accountName = name;
        TalkingDataGA.record("setAccountName", name);
    }

    public void setLevel(int level) {
        this.level = level;
        TalkingDataGA.record("setLevel", level);
    }

    public void setGender(Gender gender) {
        this.gender = gender;
        TalkingDataGA.record("setGender", gender);
    }

    public void setAge(int age) {
        this.age = age;
        TalkingDataGA.record("setAge", age);
    }

    public void setGameServer(String gameServer) {
        this.gameServer = gameServer;
        TalkingDataGA.record("setGameServer", gameServer);
    }

    @Override
    public String toString() {
        return "{id=" + accountId + ", type=" + accountType + ", name=" + accountName + ", level=" + level
                + ", gender=" + gender + ", age=" + age + ", server=" + gameServer + "}";
    }
}
