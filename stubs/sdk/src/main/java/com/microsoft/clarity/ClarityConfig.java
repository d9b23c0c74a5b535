// Stand-in for Microsoft Clarity com.microsoft.clarity.ClarityConfig (the project id a session is recorded under).
package com.microsoft.clarity;

public class ClarityConfig {
    private final String projectId;

    public ClarityConfig(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectId() {
        return projectId;
    }
}
