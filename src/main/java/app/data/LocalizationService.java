package app.data;

/**
 * Source of the localization, registered in Koin by LocalizationModuleKt. No caller asks it for
 * anything yet: the splash loads the localization through ConfigService and LocalizationManager.
 */
public interface LocalizationService {
}
