/*
 * Holds one record's text fields as plain strings that are set one at a time; only the description
 * starts as an empty string, and it grows by appending.
 */
package xint.zimm.bowl;

/**
 * One event or special as MyHandler and MyHandler2 fill it. Date and time hold the start and
 * end time of a special.
 */
public class Bucket {
	private String id, name, date, time;
	private String discription = "";

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDate() {
		return date;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTime() {
		return time;
	}

	/**
	 * Appends instead of replacing, so text given in several pieces joins up: "a" then "b" gives
	 * "ab".
	 */
	public void addDiscription(String part) {
		discription += part;
	}

	public String getDiscription() {
		return discription;
	}
}
