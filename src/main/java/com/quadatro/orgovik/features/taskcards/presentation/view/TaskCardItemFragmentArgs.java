/*
 * Navigation arguments made of one required long, taskId. fromBundle hands parsing to the nested
 * TaskCardArgsParser, which throws IllegalArgumentException when ViewHelpers.hasBundleKey reports
 * false. Equality, hashing and toString depend only on taskId.
 */
package com.quadatro.orgovik.features.taskcards.presentation.view;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.helpers.ViewHelpers;

import strings.StringDecoder;

/**
 * Navigation arguments read from a Bundle.
 */
public final class TaskCardItemFragmentArgs implements NavArgs {
    public final long taskId;

    public static final TaskCardItemFragmentArgs fromBundle(Bundle bundle) {
        return TaskCardArgsParser.parse(bundle);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof TaskCardItemFragmentArgs)) {
            return false;
        } else {
            TaskCardItemFragmentArgs other = (TaskCardItemFragmentArgs) o;
            return this.taskId == other.taskId;
        }
    }

    @Override
    public int hashCode() {
        // Long.hashCode XORs the high and low 32 bits, so taskId 5 hashes to 5.
        return Long.hashCode(this.taskId);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(-1986751767178191L));
        // The text is a fixed header followed by taskId and a closing ')'.
        return ViewHelpers.appendLongAndBuild(sb, this.taskId, ')');
    }

    public TaskCardItemFragmentArgs(long taskId) {
        this.taskId = taskId;
    }

    public static final class TaskCardArgsParser {
        public static final TaskCardItemFragmentArgs parse(Bundle bundle) {
            // The key check comes first, so a bundle without the key never reaches getLong.
            if (!ViewHelpers.hasBundleKey(-1985480456858575L, bundle, TaskCardItemFragmentArgs.class, -1985510521629647L)) {
                throw new IllegalArgumentException(StringDecoder.decode(-1985570651171791L));
            } else {
                return new TaskCardItemFragmentArgs(bundle.getLong(StringDecoder.decode(-1985540586400719L)));
            }
        }
    }
}
