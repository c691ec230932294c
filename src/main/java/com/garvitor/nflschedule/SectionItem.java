package com.garvitor.nflschedule;

/**
 * A list header, such as a week; the adapters show getTitle() on it.
 */
public class SectionItem implements Item {

    private final String title;

    public SectionItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean isSection() {
        return true;
    }
}
