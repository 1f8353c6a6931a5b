package app.data;

/** The LocalizationService that LocalizationModuleKt registers. */
public final class LocalizationServiceImpl implements LocalizationService {
}
