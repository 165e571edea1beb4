package analytics

/**
 * Marks a screen whose time on screen the base screens do not track.
 */
interface TimeTrackingExempt
