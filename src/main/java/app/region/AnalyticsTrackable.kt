package app.region

/**
 * Marks a screen or home component whose analytics the screen holding it reports.
 */
interface AnalyticsTrackable
