// Stand-in for the Gemius SDK, which no registry here serves: a program's name and duration (in
// seconds), passed to Player.newProgram.
package com.gemius.sdk.stream;

public class ProgramData {
    private String name;
    private Integer duration;

    public ProgramData() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDuration(Integer durationSeconds) {
        this.duration = durationSeconds;
    }
}
