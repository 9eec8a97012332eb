package de.weldenia.ballattack;

/**
 * One highscore entry, as Gson reads and writes it: the player's name and the time played in ms.
 */
public class ScoreEntry {

	String playername;
	long score;

	public ScoreEntry(String playername, long score) {
		this.playername = playername;
		this.score = score;
	}

	public String getPlayername() {
		return this.playername;
	}

	public long getScore() {
		return this.score;
	}
}
