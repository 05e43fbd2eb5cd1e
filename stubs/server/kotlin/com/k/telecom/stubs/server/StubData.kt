package com.k.telecom.stubs.server

// In-memory state of the stand-in for the operator's server (see StubServer): accounts, sessions,
// one-time codes, the catalogue (tariffs, services, beautiful numbers), the informational content
// and the logs that tests read. Seed data lives here; every answer is computed from this state.

import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

/** One subscriber. password == null means none is set yet (SMS login only). */
class Account(
    val id: Int,
    var msisdn: String,
    var fullName: String,
    var email: String,
    var password: String?,
    var balance: BigDecimal,
    var tariffId: Int,
    val physical: Boolean = true
) {
    /** service id -> status_id (0 off, 1 on, 5 blocked). */
    val services = mutableMapOf<Int, Int>()
    val remains = mutableListOf<Remain>()
    var balanceAt = Date()
}

/** A package left on the account; value is what is left, total the package size (-1 unlimited). */
class Remain(val name: String, var value: Double, val total: Int, val unitId: Int, val type: String,
             val expires: Date, val isMain: Boolean, val serviceId: Int? = null)

/** A package that a tariff or service gives: type phone/sms/internet, amount in min/SMS/MB, -1 unlimited. */
class Pack(val type: String, val amount: Int)

class Tariff(val id: Int, val name: String, val description: String, val fee: Int, val available: Boolean,
             val packs: List<Pack>, val groups: List<Pair<String, List<Triple<String, Int, String>>>>)

class ServiceItem(val id: Int, val name: String, val price: Int, val categories: List<Int>,
                  val description: String, val conditions: String, val area: String,
                  val pack: Pack? = null, val tariffs: Set<Int> = emptySet(), val canDisable: Boolean = true)

class NumberCategory(val id: Int, val name: String, val price: Int)
class PoolNumber(val msisdn: String, val categoryId: Int, var takenBy: Int? = null)

class Session(val token: String, val accountId: Int, val expire: Long)
class Otp(val phone: String, val code: String, val until: Long, var attempts: Int = 0)

class Feedback(val accountId: Int, val email: String, val message: String, val time: Date)
class ExportRequest(val accountId: Int, val email: String, val startDate: String, val finishDate: String, val time: Date)
class PaymentKey(val key: String, val phone: String, val amount: Int, val cardType: String, val expireAt: Long, var used: Boolean = false)
class Transaction(val id: Long, val paymentKey: String?, val amount: String, val success: Boolean, val reason: String)

class StubData {

    val units = listOf(1 to "руб.", 2 to "мин.", 3 to "ГБ", 4 to "МБ", 5 to "руб./мин.", 6 to "руб./шт.",
        7 to "руб./МБ", 8 to "SMS", 9 to "руб./мес.")
    val serviceCategories = listOf(1 to "Интернет", 2 to "Звонки и SMS", 3 to "Другие")
    val faqCategories = listOf(1 to "Общие", 2 to "Интернет", 3 to "Звонки и SMS", 4 to "Оплата")

    val tariffs = listOf(
        Tariff(1, "Базовый", "Минуты, SMS и интернет на каждый день", 300, true,
            listOf(Pack("phone", 300), Pack("sms", 100), Pack("internet", 5120)),
            listOf("Звонки" to listOf(Triple("1.5", 5, "Сверх пакета"), Triple("0", 5, "Входящие")),
                "SMS" to listOf(Triple("2", 6, "Сверх пакета")))),
        Tariff(2, "Оптимальный", "Больше интернета и минут", 550, true,
            listOf(Pack("phone", 600), Pack("sms", 300), Pack("internet", 15360)),
            listOf("Звонки" to listOf(Triple("1", 5, "Сверх пакета"), Triple("0", 5, "Входящие")),
                "Интернет" to listOf(Triple("2", 7, "Сверх пакета")))),
        Tariff(3, "Максимум", "Без ограничений", 1200, true,
            listOf(Pack("phone", -1), Pack("sms", -1), Pack("internet", -1)),
            listOf("Звонки" to listOf(Triple("-1", 2, "Исходящие по России")))),
        Tariff(4, "Архивный", "Тариф закрыт для перехода", 150, false,
            listOf(Pack("phone", 100), Pack("internet", 1024)),
            listOf("Звонки" to listOf(Triple("2", 5, "Исходящие"))))
    )

    val services = listOf(
        ServiceItem(1, "Интернет+ 5 ГБ", 150, listOf(1), "Дополнительные 5 ГБ на месяц",
            "Пакет действует 30 дней", "Домашний регион", Pack("internet", 5120)),
        ServiceItem(2, "Минуты+ 100", 90, listOf(2), "Дополнительные 100 минут", "Пакет действует 30 дней",
            "Домашний регион", Pack("phone", 100)),
        ServiceItem(3, "Кто звонил", 30, listOf(2, 3), "SMS о пропущенных вызовах", "Списание раз в месяц", ""),
        ServiceItem(4, "Определитель номера", 0, listOf(2), "Показывает номер звонящего", "", "",
            canDisable = false),
        ServiceItem(5, "Роуминг", 0, listOf(3), "Связь за пределами домашнего региона",
            "Доступна на тарифах Оптимальный и Максимум", "Все страны", tariffs = setOf(2, 3)),
        ServiceItem(6, "Голосовая почта", 0, listOf(2, 3), "Сообщения, когда вы недоступны", "", "")
    )

    val numberCategories = listOf(NumberCategory(1, "Бронзовый", 500), NumberCategory(2, "Серебряный", 1500),
        NumberCategory(3, "Золотой", 5000), NumberCategory(4, "Платиновый", 15000))

    /** The pool of beautiful numbers, built from patterns of the last 7 digits. */
    val pool: MutableList<PoolNumber> = (0..9).flatMap { d ->
        listOf(PoolNumber("978" + "$d".repeat(7), 4),
            PoolNumber("9781234$d$d$d", 3),
            PoolNumber("978$d${d}0$d${d}00", 2),
            PoolNumber("9785${d}5${d}5${d}$d", 1))
    }.distinctBy { it.msisdn }.toMutableList()

    val accounts = mutableListOf(
        Account(1, DEMO_PHONE, "Иванов Иван Иванович", "demo@example.com", DEMO_PASSWORD, BigDecimal("750.00"), 1),
        Account(2, SMS_PHONE, "Петрова Анна Сергеевна", "", null, BigDecimal("45.50"), 1),
        Account(3, COMPANY_PHONE, "ООО Ромашка", "office@example.com", COMPANY_PASSWORD, BigDecimal("5000.00"), 2,
            physical = false)
    )

    val sessions = mutableMapOf<String, Session>()
    val otps = mutableMapOf<String, Otp>()
    val lastSms = mutableMapOf<String, String>()
    val feedback = mutableListOf<Feedback>()
    val exports = mutableListOf<ExportRequest>()
    val paymentKeys = mutableMapOf<String, PaymentKey>()
    val transactions = mutableListOf<Transaction>()

    val contacts = listOf(Triple("phone", "+7 (800) 000-00-00", "Контактный центр, бесплатно по России"),
        Triple("mobile", "0500", "С мобильного телефона сети"),
        Triple("email", "support@example.com", "Вопросы по электронной почте"))

    /** id, question, answer, categories. */
    val faq = listOf(
        Triple(1, "Как узнать баланс?" to "Баланс показан на главном экране приложения.", listOf(1, 4)),
        Triple(2, "Как подключить интернет-пакет?" to "Откройте раздел «Услуги» и включите нужный пакет.", listOf(2)),
        Triple(3, "Как сменить тариф?" to "Откройте карточку тарифа и выберите новый; нужна сумма абонентской платы.", listOf(1)),
        Triple(4, "Как пополнить счёт?" to "Нажмите «Пополнить» и оплатите картой.", listOf(4)),
        Triple(5, "Почему не отправляются SMS?" to "Проверьте баланс и остаток пакета SMS.", listOf(3))
    )

    /** address, lat, lng, work time (day, hours?), phone?, type. */
    class OfficeItem(val address: String, val lat: Double, val lng: Double, val workTime: List<Pair<String, String?>>,
                     val phone: String?, val type: String)

    val offices = listOf(
        OfficeItem("ул. Центральная, 1", 44.9521, 34.1024, listOf("Пн-Пт" to "09:00-19:00", "Сб-Вс" to "10:00-16:00"),
            "+7 (800) 000-00-01", "salon"),
        OfficeItem("пр. Морской, 15", 44.6166, 33.5254, listOf("Пн-Вс" to "09:00-20:00"), null, "salon"),
        OfficeItem("ул. Садовая, 7", 45.0355, 35.3774, listOf("Пн-Сб" to "08:00-17:00", "Вс" to null),
            "+7 (800) 000-00-02", "office")
    )

    /** id, text, link path, slides (text, timer). */
    val offers = listOf(
        Triple(1, "Интернет+ со скидкой", listOf("Дополнительные 5 ГБ" to 5, "Подключите в разделе «Услуги»" to 4)),
        Triple(2, "Красивый номер", listOf("Выберите номер, который легко запомнить" to 6)),
        Triple(3, "Тариф Максимум", listOf("Без ограничений по минутам" to 5, "Безлимитный интернет" to 5,
            "Безлимитные SMS" to 5))
    )

    init {
        accounts.forEach { resetRemains(it) }
        accounts[0].services[3] = 1
        accounts[0].services[4] = 1
        accounts[1].services[4] = 1
        accounts[1].services[6] = 5
        accounts[2].services[5] = 1
    }

    fun tariff(id: Int?) = tariffs.firstOrNull { it.id == id }
    fun service(id: Int?) = services.firstOrNull { it.id == id }
    fun accountByPhone(phone: String) = accounts.firstOrNull { it.msisdn == normalisePhone(phone) }
    fun accountById(id: Int) = accounts.firstOrNull { it.id == id }

    /** Rebuilds the account's packages: the tariff's own ones, then those of the services that are on. */
    fun resetRemains(account: Account) {
        account.remains.clear()
        tariff(account.tariffId)?.packs?.forEach { account.remains.add(remainOf(it, packName(it, null), true, null)) }
        account.services.filter { it.value == 1 }.keys.forEach { addServicePack(account, it) }
    }

    fun addServicePack(account: Account, serviceId: Int) {
        val service = service(serviceId) ?: return
        service.pack?.let { account.remains.add(remainOf(it, service.name, false, serviceId)) }
    }

    private fun remainOf(pack: Pack, name: String, isMain: Boolean, serviceId: Int?): Remain {
        val unit = when (pack.type) { "phone" -> 2; "sms" -> 8; else -> 4 }
        val left = if (pack.amount < 0) 0.0 else pack.amount.toDouble()
        return Remain(name, left, pack.amount, unit, pack.type, monthAhead(), isMain, serviceId)
    }

    private fun packName(pack: Pack, service: String?) = service ?: when (pack.type) {
        "phone" -> "Минуты по тарифу"; "sms" -> "SMS по тарифу"; else -> "Интернет по тарифу"
    }

    private fun monthAhead(): Date = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 30) }.time

    companion object {
        const val DEMO_PHONE = "9781234567"
        const val DEMO_PASSWORD = "demo1234"
        const val SMS_PHONE = "9787654321"
        const val COMPANY_PHONE = "9785550019"
        const val COMPANY_PASSWORD = "company1"

        /** Digits only; a leading 7 or 8 of an 11-digit number is dropped, as the app does. */
        fun normalisePhone(phone: String): String {
            val digits = phone.filter { it.isDigit() }
            return if (digits.length == 11 && (digits[0] == '7' || digits[0] == '8')) digits.substring(1) else digits
        }
    }
}
