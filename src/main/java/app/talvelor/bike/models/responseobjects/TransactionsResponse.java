/*
 * Gson-mapped page of transactions: a message, a status code, a skip count and the list of
 * Transaction entries under the data key. Each value has a plain getter and setter.
 */
package app.talvelor.bike.models.responseobjects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TransactionsResponse {

    @SerializedName("message")
    private String message;

    @SerializedName("skip")
    private int skip;

    @SerializedName("status")
    private int status;

    /**
     * Explicitly null, and it stays null when the reply has no data key, so callers must check
     * before iterating. getTransactions returns the stored list itself.
     */
    @SerializedName("data")
    private ArrayList<Transaction> transactions = null;

    public String getMessage() {
        return message;
    }

    public int getSkip() {
        return skip;
    }

    public int getStatus() {
        return status;
    }

    public ArrayList<Transaction> getTransactions() {
        return transactions;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Stores the given list without copying, so later changes by the caller show through
     * getTransactions.
     */
    public void setTransactions(ArrayList<Transaction> transaction) {
        this.transactions = transaction;
    }
}
